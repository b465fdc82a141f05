/*
 * Receives MiPush callbacks and turns them into local notifications or handler messages.
 * Pass-through messages become notifications whose tap target depends on the "type" extra. Click,
 * arrival and command-result callbacks become text sent as a Message to MyApp's handler. Command
 * results also store the registration id, alias, account, topic and accept-time window in instance
 * fields, updating them only on result code 0. Notifications are built on MyApp's application
 * context rather than the callback's context, and each one replaces the last because they share
 * one notification id.
 */
package cn.calrania.luoyangsports.untils.xiaomi;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import cn.calrania.luoyangsports.R;
import cn.calrania.luoyangsports.acivity.fristpage.OrganizeActivity;
import cn.calrania.luoyangsports.acivity.mine.RedpacketActivity;
import cn.calrania.luoyangsports.acivity.sport.SoprtDetailActivity;
import cn.calrania.luoyangsports.untils.MyApp;

import com.xiaomi.mipush.sdk.PushMessageReceiver;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 1.DemoMessageReceiver的onReceivePassThroughMessage方法用来接
 * 收服务器推送的透传消息
 * 
 * 2.DemoMessageReceiver的onNotificationMessageClicked方法用来处
 * 理用户点击的通知消息
 * 
 * 3.DemoMessageReceiver的onCommandResult方法用来接受客户端向服务
 * 器发送命令后的响应结果
 * 
 * 4.DemoMessageReceiver的onReceiveRegisterResult方法用来接受客户
 * 端向服务器发送注册命令后的响应结果
 * 
 */
public class DemoMessageReceiver extends PushMessageReceiver {
	/**
	 * Holds the content of the most recent pass-through message; each new message overwrites it.
	 */
	private String content;
	/**
	 * These fields keep the latest arguments of successful commands, and a failed command leaves
	 * them unchanged.
	 */
	private String mRegId;
	private String mAlias;
	private String mAccount;
	private String mTopic;
	private String mStartTime;
	private String mEndTime;
	/**
	 * Badge count for setNumber: the current value is posted and then incremented, so this
	 * instance's first notification shows 0, its second 1, and so on.
	 */
	private int num=0;
	/**
	 * 接收服务器发送的透传消息
	 */
	@Override
	public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
		// "type" and "id" come from the message's extra map and print as "null" when absent.
		String logText = context.getString(R.string.recv_passthrough_message, message.getDescription()+"透传"+message.getExtra().get("type")+"@id@="+message.getExtra().get("id"));
		content = message.getContent();
		
		// A topic is recorded in preference to an alias; the alias is stored only when the topic
		// is null or empty, and neither field is cleared when both are empty.
		if (!TextUtils.isEmpty(message.getTopic())) {
			mTopic = message.getTopic();
		} else if (!TextUtils.isEmpty(message.getAlias())) {
			mAlias = message.getAlias();
		}
		// Notification id 1 is passed here, but showNotification always posts with id 1 regardless.
		showNotification(1,message);
	}
	/**
	 * 
	 * @Description：在通知栏显示接收到的消息
	 * @param notifyId
	 * @param message
	 */
	@SuppressLint("NewApi")
	public void showNotification(int notifyId,MiPushMessage message) {
		// Uses the application context, so the builder does not depend on the context handed to
		// the receiver callback.
		Notification.Builder builder = new Notification.Builder(MyApp.getAppContext());
		builder.setSmallIcon(R.drawable.icon_logo);
		builder.setContentTitle(message.getTitle());
		builder.setContentText(message.getContent());
		builder.setNumber(num++);
		// Auto-cancel removes the notification once the user taps it.
		builder.setAutoCancel(true);
		// A message without a "type" extra matches no branch and is posted without a content
		// intent.
		if("1".equals(message.getExtra().get("type"))){
			// The "id" extra is stored as the "sportid" string; because of the concatenation, a
			// missing id arrives as the text "null".
			Intent intent = new Intent(MyApp.getAppContext(), SoprtDetailActivity.class);
			intent.putExtra("sportid",""+message.getExtra().get("id"));
			// Every branch uses request code 0 with FLAG_UPDATE_CURRENT. PendingIntents match on
			// target and request code but not on extras, so a newer sport notification rewrites
			// the sportid of an existing PendingIntent instead of creating a second one.
			PendingIntent pi = PendingIntent.getActivity(MyApp.getAppContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
			builder.setContentIntent(pi);
		}else if("2".equals(message.getExtra().get("type"))){
			// Types 2 and 3 open their screens without any extras.
			Intent intent = new Intent(MyApp.getAppContext(), OrganizeActivity.class);
			PendingIntent pi = PendingIntent.getActivity(MyApp.getAppContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
			builder.setContentIntent(pi);
		}else if("3".equals(message.getExtra().get("type"))){
			Intent intent = new Intent(MyApp.getAppContext(), RedpacketActivity.class);
			PendingIntent pi = PendingIntent.getActivity(MyApp.getAppContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
			builder.setContentIntent(pi);
		}


		Notification notification = builder.build();
		NotificationManager manager = (NotificationManager) MyApp.getAppContext().getSystemService(MyApp.getAppContext().NOTIFICATION_SERVICE);
		manager.notify(1, notification);

	}
	/**
	 * 接收服务器发送的通知消息
	 */
	@Override
	public void onNotificationMessageClicked(Context context, MiPushMessage message) {
		
		// The text joins the content with the "type" and "id" extras, and each missing extra reads
		// as "null".
		String logText = context.getString(R.string.click_notification_message, message.getContent()+"@type@="+message.getExtra().get("type")+"@id@="+message.getExtra().get("id"));
		Message msg = Message.obtain();
		// Only notified messages carry text; otherwise a Message with a null obj is still sent to
		// the handler.
		if (message.isNotified()) {
			
			msg.obj = logText;
		
		}
		MyApp.getHandler().sendMessage(msg);
	}

	@Override
	public void onNotificationMessageArrived(Context context, MiPushMessage message) {
		String logText = context.getString(R.string.arrive_notification_message, message.getContent());
		Message msg = Message.obtain();
		
		// Unlike the click callback, arrival sends the text without checking isNotified.
		msg.obj = logText;
		MyApp.getHandler().sendMessage(msg);
	}

	/**
	 * 接收客户端向服务器发送命令消息后返回的响应
	 */
	@Override
	public void onCommandResult(Context context, MiPushCommandMessage cmdMessage) {
		Log.v("212121", "onCommandResult is called. " + cmdMessage.toString());
		String command = cmdMessage.getCommand();
		List<String> arguments = cmdMessage.getCommandArguments();
		// Both arguments are optional and fall back to null when the list is null or too short; a
		// list of ["08:00"] gives cmdArg1 "08:00" and cmdArg2 null.
		String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
		String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
		String logText = "";

		if ("register".equals(command)) {
			// Result code 0 counts as success; any other code keeps the stored value and builds a
			// failure string, which includes the reason where the string takes one.
			if (cmdMessage.getResultCode() == 0L) {
				mRegId = cmdArg1;
				logText = context.getString(R.string.register_success);
			} else {
				logText = context.getString(R.string.register_fail);
			}
		} else if ("set-alias".equals(command)) {
			if (cmdMessage.getResultCode() == 0L) {
				mAlias = cmdArg1;
				logText = context.getString(R.string.set_alias_success, mAlias);
			} else {
				logText = context.getString(R.string.set_alias_fail, cmdMessage.getReason());
			}

		} else if ("unset-alias".equals(command)) {
			if (cmdMessage.getResultCode() == 0L) {
				mAlias = cmdArg1;
				logText = context.getString(R.string.unset_alias_success, mAlias);
			} else {
				logText = context.getString(R.string.unset_alias_fail, cmdMessage.getReason());
			}

		} else if ("set-account".equals(command)) {
			if (cmdMessage.getResultCode() == 0L) {
				mAccount = cmdArg1;
				logText = context.getString(R.string.set_account_success, mAccount);
			} else {
				logText = context.getString(R.string.set_account_fail, cmdMessage.getReason());
			}
		} else if ("unset-account".equals(command)) {
			if (cmdMessage.getResultCode() == 0L) {
				mAccount = cmdArg1;
				logText = context.getString(R.string.unset_account_success, mAccount);
			} else {
				logText = context.getString(R.string.unset_account_fail, cmdMessage.getReason());
			}
		} else if ("subscribe-topic".equals(command)) {
			if (cmdMessage.getResultCode() == 0L) {
				mTopic = cmdArg1;
				logText = context.getString(R.string.subscribe_topic_success, mTopic);
			} else {
				logText = context.getString(R.string.subscribe_topic_fail, cmdMessage.getReason());
			}

		} else if ("unsubscibe-topic".equals(command)) {
			if (cmdMessage.getResultCode() == 0L) {
				mTopic = cmdArg1;
				logText = context.getString(R.string.unsubscribe_topic_success, mTopic);
			} else {
				logText = context.getString(R.string.unsubscribe_topic_fail, cmdMessage.getReason());
			}

		} else if ("accept-time".equals(command)) {
			// accept-time is the only command that reads both arguments, as the start and the end
			// of the window.
			if (cmdMessage.getResultCode() == 0L) {
				mStartTime = cmdArg1;
				mEndTime = cmdArg2;
				logText = context.getString(R.string.set_accept_time_success, mStartTime, mEndTime);
			} else {
				logText = context.getString(R.string.set_accept_time_fail, cmdMessage.getReason());
			}

		} else {
			// Commands not listed above pass on the reason text exactly as it was received.
			logText = cmdMessage.getReason();
		}
		Message msg = Message.obtain();
		msg.obj = logText;
		MyApp.getHandler().sendMessage(msg);
	}
	
	/**
	 * 接收客户端向服务器发送注册命令消息后返回的响应
	 */
	@Override
	public void onReceiveRegisterResult(Context context, MiPushCommandMessage cmdMessage) {
		// Repeats onCommandResult's register handling: on code 0, the first argument becomes the
		// registration id.
		String command = cmdMessage.getCommand();
		List<String> arguments = cmdMessage.getCommandArguments();
		String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
		String logText = "";

		if ("register".equals(command)) {
			if (cmdMessage.getResultCode() == 0L) {
				mRegId = cmdArg1;
				logText = context.getString(R.string.register_success);
			} else {
				logText = context.getString(R.string.register_fail);
			}
		} else {
			logText = cmdMessage.getReason();
		}
		// Message.obtain reuses a pooled Message instead of allocating a new one for each result.
		Message msg = Message.obtain();
		msg.obj = logText;
		MyApp.getHandler().sendMessage(msg);
	}

	@SuppressLint("SimpleDateFormat")
	private static String getSimpleDate() {
		// hh is the 12-hour field and the pattern has no am/pm marker, so March 7 at 15:04:05
		// formats as 03-07 03:04:05.
		SimpleDateFormat format = new SimpleDateFormat("MM-dd hh:mm:ss");
		return format.format(new Date());
	}

}
