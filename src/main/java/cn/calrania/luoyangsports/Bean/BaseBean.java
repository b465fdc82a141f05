/*
 * Common empty supertype; every subclass becomes Java-serializable by extending it.
 */
package cn.calrania.luoyangsports.Bean;

import java.io.Serializable;

public class BaseBean implements Serializable {
}
