/*
 * Runnable that passes its owning TouchHandler to the static handlePendingTap whenever it is
 * executed.
 */
package com.amap.api.col.sl3;

// 延迟处理单击事件
final class HandlePendingTask implements Runnable {
    final TouchHandler owner;

    HandlePendingTask(TouchHandler handler) {

        this.owner = handler;
    }

    @Override
    public final void run() {

        TouchHandler.handlePendingTap(owner);
    }
}
