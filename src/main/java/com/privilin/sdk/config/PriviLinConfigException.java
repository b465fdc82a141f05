/*
 * Maps a numeric configuration error code to a short message in Chinese or English, and keeps the
 * code and message together. The static getMessage(int) does the lookup. Both the code constructor
 * and setCode run it, so the stored message matches the code in the language chosen at that
 * moment. The class extends nothing, so it is a plain value carrier and cannot be thrown.
 */
package com.privilin.sdk.config;

import com.privilin.sdk.locate.SDKInitializer;

public class PriviLinConfigException {
	/**
	 * Zero has no case in the switch, so these defaults of 0 and an empty message agree with what
	 * getMessage(0) returns.
	 */
	private int code = 0;
	private String message = "";
	
	public PriviLinConfigException() {
	}
	
	public PriviLinConfigException(int code) {
		this.code = code;
		// The message is fixed here in whichever language SDKInitializer.isChinese selects now;
		// changing that flag later does not re-translate an instance that already exists.
		message = getMessage(code);
	}
	
	/**
	 * Reads SDKInitializer.isChinese on every call and returns the Chinese or English text for the
	 * code. Any code without a case, such as 0 or 10004, falls to default and yields an empty
	 * string rather than null.
	 */
	public static String getMessage(int code) {
		String message = "";
		// Codes are grouped by leading digit: 1xxxx connection and GATT service, 2xxxx writes and
		// passkey, 3xxxx reads, 4xxxx lookups and input, 5xxxx LED, 6xxxx temperature, and 7xxxx
		// light sensing, model, version and OAD mode. Case order has no effect on matching, so
		// 10003 can come before 10002.
		switch (code) {
		case 10000:
			message = (SDKInitializer.isChinese ? "连接设备失败" : "Connect Device Failed.");
			break;
		case 10001:
			message = (SDKInitializer.isChinese ? "连接设备超时" : "Connect Device Timeout.");
			break;
		case 10003:
			message = (SDKInitializer.isChinese ? "获取GATT Service超时" : "Get GATT Service Timeout.");
			break;
		case 10002:
			message = (SDKInitializer.isChinese ? "获取GATT Service失败" : "Get GATT Service Failed.");
			break;
		case 20001:
			message = (SDKInitializer.isChinese ? "连接验证失败" : "Connection Verification Failed.");
			break;
		// Codes 20002 through 20004 share one text, and 20005 and 20006 share another, so a caller
		// that must tell them apart has to compare getCode() rather than the message.
		case 20002:
			message = (SDKInitializer.isChinese ? "写入失败" : "Write Failed.");
			break;
		case 20003:
			message = (SDKInitializer.isChinese ? "写入失败" : "Write Failed.");
			break;
		case 20004:
			message = (SDKInitializer.isChinese ? "写入失败" : "Write Failed.");
			break;
		case 20005:
			message = (SDKInitializer.isChinese ? "写入错误" : "Write False.");
			break;
		case 20006:
			message = (SDKInitializer.isChinese ? "写入错误" : "Write False.");
			break;
		case 20007:
			message = (SDKInitializer.isChinese ? "防篡改密钥错误" : "Passkey False.");
			break;
		case 20008:
			message = (SDKInitializer.isChinese ? "写Characteristic失败" : "Write Characteristic Failed.");
			break;
		case 20009:
			message = (SDKInitializer.isChinese ? "开启防篡改模式请填写防篡改密钥" : "Please Fill in Passkey First.");
			break;
		case 20010:
			message = (SDKInitializer.isChinese ? "LumoraBeacon当前已经处于防篡改模式下" : "At Present Already in Passkey Mode.");
			break;
		case 30001:
			message = (SDKInitializer.isChinese ? "非LumoraBeacon" : "Is't LumoraBeacon, can' config!");
			break;
		case 30002:
			message = (SDKInitializer.isChinese ? "读取信息失败" : "Read Datas Failed.");
			break;
		// Codes 30002 through 30007 all give the same text; for example, new
		// PriviLinConfigException(30005) with isChinese false holds "Read Datas Failed.".
		case 30003:
			message = (SDKInitializer.isChinese ? "读取信息失败" : "Read Datas Failed.");
			break;
		case 30004:
			message = (SDKInitializer.isChinese ? "读取信息失败" : "Read Datas Failed.");
			break;
		case 30005:
			message = (SDKInitializer.isChinese ? "读取信息失败" : "Read Datas Failed.");
			break;
		case 30006:
			message = (SDKInitializer.isChinese ? "读取信息失败" : "Read Datas Failed.");
			break;
		case 30007:
			message = (SDKInitializer.isChinese ? "读取信息失败" : "Read Datas Failed.");
			break;
		// 30008 reuses the wording of 20008, so the message alone does not show which group the
		// code came from.
		case 30008:
			message = (SDKInitializer.isChinese ? "写Characteristic失败" : "Write Characteristic Failed.");
			break;
		case 40001:
			message = (SDKInitializer.isChinese ? "Gatt Service没有找到" : "Can not found Gatt Service.");
			break;
		case 40002:
			message = (SDKInitializer.isChinese ? "Characteristic没有找到" : "Can not found Characteristic.");
			break;
		case 40003:
			message = (SDKInitializer.isChinese ? "读取的数据解析失败" : "Analyze Read Datas Failed.");
			break;
		case 40006:
			message = (SDKInitializer.isChinese ? "输入的数据为空" : "Input Datas Empty.");
			break;
		case 50001:
			message = (SDKInitializer.isChinese ? "改变led状态失败，iBeacon版本不支持" : "Change Led Status Failed, this Version is not Supported");
			break;
		case 50002:
			message = (SDKInitializer.isChinese ? "改变led状态失败，设置的值有错" : "Change Led Status Failed, Setting Value Error.");
			break;
		case 60001:
			message = (SDKInitializer.isChinese ? "温度状态设置失败，设备不支持" : "Temperature setting failed, equipment did not support.");
			break;
		case 60002:
			message = (SDKInitializer.isChinese ? "温度状态设置失败，设置值错误" : "Temperature setting failed, set value error.");
			break;
		case 70001:
			message = (SDKInitializer.isChinese ? "光感状态设置失败，设备不支持" : "Light sensing status failed, equipment is not supported.");
			break;
		case 70002:
			message = (SDKInitializer.isChinese ? "光感状态设置失败，设置值错误" : "Failure of light sense setting and setting value error.");
			break;
		case 70003:
			message = (SDKInitializer.isChinese ? "光感状态设置失败，设置值不完整" : "Light sense setting failed, set value incomplete.");
			break;
		case 70004:
			message = (SDKInitializer.isChinese ? "设备型号不支持" : "Equipment model does not support.");
			break;
		case 70005:
			message = (SDKInitializer.isChinese ? "读取版本信息失败" : "Failure to read version information.");
			break;
		case 70006:
			message = (SDKInitializer.isChinese ? "当前不在OAD模式下" : "Not currently in the OAD mode.");
			break;
		case 70007:
			message = (SDKInitializer.isChinese ? "读取当前Image失败" : "Read the current Image failure.");
			break;
		case 70008:
			message = (SDKInitializer.isChinese ? "Service获取失败" : "Service acquisition failure.");
			break;
		// 70009 gives the same text as 70004.
		case 70009:
			message = (SDKInitializer.isChinese ? "设备型号不支持" : "Equipment model does not support.");
			break;
		case 70010:
			message = (SDKInitializer.isChinese ? "写入数据失败" : "Write data failure.");
			break;
		case 70011:
			message = (SDKInitializer.isChinese ? "当前已经处于该模式下" : "Now it's in this mode.");
			break;
		default:
			break;
		}
		return message;
	}

	public int getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}

	/**
	 * Assigns the code and recomputes the message in one step, so the two fields cannot drift
	 * apart through this setter.
	 */
	public void setCode(int code) {
		this.code = code;
		this.message = getMessage(code);
	}
	
}
