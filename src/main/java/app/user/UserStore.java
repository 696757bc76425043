/*
 * Reads and writes the signed-in user's state and the app's switches through MMKV stores. The
 * global "article" store holds the login flag, user id, username, token and config. The shared
 * "article_mmkv_data" store holds the agreement and payment switches. Per-user stores append the
 * current user id or username to their ID, so setUserId must run before per-user values are
 * written or read. Each accessor falls back to its default when mmkvWithID gives null.
 */
package app.user;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;
import com.zq.article.entity.MemberInfo;

public class UserStore {

	public static void setMemberType(String memberType) {
		// With no user id saved, getUserId returns "" and the ID becomes plain "article", so this
		// value lands in the global store.
		MMKV userData = MMKV.mmkvWithID("article" + getUserId());
		if (null != userData) {
			userData.encode("member_type", memberType);
		}
	}

	public static void setSsoToken(String sso_token) {
		MMKV userData = MMKV.mmkvWithID("article");
		if (null != userData) {
			userData.encode("sso_token", sso_token);
		}
	}

	public static void setUserId(String uid) {
		MMKV userData = MMKV.mmkvWithID("article");
		if (null != userData) {
			userData.encode("user_id", uid);
		}
	}

	public static void setUsername(String username) {
		MMKV userData = MMKV.mmkvWithID("article");
		if (null != userData) {
			userData.encode("username", username);
		}
	}

	public static void setPhone(String phone) {
		MMKV userData = MMKV.mmkvWithID("article" + getUserId());
		if (null != userData) {
			userData.encode("phone", phone);
		}
	}

	/**
	 * Clearing "article" also removes login, sso_token, user_id, username and config_value, since
	 * they all share this store.
	 */
	public static void clear() {
		MMKV userData = MMKV.mmkvWithID("article");
		if (null != userData) {
			userData.clear();
		}
	}

	/**
	 * The per-user store is cleared first because clear() wipes user_id. In the reverse order,
	 * getUserId would return "", "article" + "" is the global store, and the per-user data would
	 * survive.
	 */
	public static void clearUserData() {
		MMKV userData = MMKV.mmkvWithID("article" + getUserId());
		if (null != userData) {
			userData.clear();
		}

		clear();
	}

	// A switch counts as enabled only when it is "1"; a missing store yields disabled
	public static Boolean isAlipayEnabled() {
		String showAliPay = "";
		MMKV settingData = MMKV.mmkvWithID("article_mmkv_data");
		if (null != settingData) {
			// A missing key defaults to "1", so a switch that was never set reads as enabled.
			showAliPay = settingData.decodeString("alipay_switch", "1");
		}

		return TextUtils.equals("1", showAliPay);
	}

	public static String getConfigValue() {
		String config = "";
		MMKV mmkv = MMKV.mmkvWithID("article");
		if (null != mmkv) {
			config = mmkv.decodeString("config_value", "");
		}

		return config;
	}

	public static Boolean isAgree() {
		Boolean agree = false;
		MMKV settingData = MMKV.mmkvWithID("article_mmkv_data");
		if (null != settingData) {
			agree = settingData.decodeBool("is_agree", false);
		}

		return agree;
	}

	public static Boolean isExperienceVip() {
		Boolean puthCard = false;
		// With an empty user id this resolves to "article_mmkv_data", the same store that holds
		// the payment switches and the agreement flag.
		MMKV mmapData = MMKV.mmkvWithID("article_mmkv_data" + getUserId());
		if (null != mmapData) {
			puthCard = mmapData.decodeBool("get_experience_vip", false);
		}

		return puthCard;
	}

	public static Boolean isPayEnabled() {
		String showPay = "";
		MMKV settingData = MMKV.mmkvWithID("article_mmkv_data");
		if (null != settingData) {
			showPay = settingData.decodeString("pay_switch", "1");
		}

		return TextUtils.equals("1", showPay);
	}

	public static Boolean hasCard() {
		Boolean puthCard = false;
		// This store is keyed by username, not user id, so it follows setUsername rather than
		// setUserId.
		MMKV mmapData = MMKV.mmkvWithID("article_mmkv_data" + getUsername());
		if (null != mmapData) {
			puthCard = mmapData.decodeBool("get_card", false);
		}

		return puthCard;
	}

	public static MemberInfo getUserInfo() {

		MMKV mmkv = MMKV.mmkvWithID("article" + getUserId());
		String userInfoJson = "";
		if (null != mmkv) {
			// decodeString without a default returns null for a missing key. TextUtils.isEmpty
			// treats null and "" alike, so either one yields a fresh empty MemberInfo.
			userInfoJson = mmkv.decodeString("userinfo_key");
		}

		if (!TextUtils.isEmpty(userInfoJson)) {
			return new Gson().fromJson(userInfoJson, MemberInfo.class);
		}

		return new MemberInfo();
	}

	public static String getSsoToken() {
		String token = "";
		MMKV mmkv = MMKV.mmkvWithID("article");
		if (null != mmkv) {
			token = mmkv.decodeString("sso_token", "");
		}

		return token;
	}

	public static String getUserId() {
		String uid = "";
		MMKV mmkv = MMKV.mmkvWithID("article");
		if (null != mmkv) {
			uid = mmkv.decodeString("user_id", "");
		}

		return uid;
	}
	
	public static String getUsername() {
		String username = "";
		MMKV mmkv = MMKV.mmkvWithID("article");
		if (null != mmkv) {
			username = mmkv.decodeString("username", "");
		}

		return username;
	}

	public static String getPhone() {
		String phone = "";
		MMKV mmkv = MMKV.mmkvWithID("article" + getUserId());
		if (null != mmkv) {
			phone = mmkv.decodeString("phone", "");
		}

		return phone;
	}

	public static Boolean isWxpayEnabled() {
		String showWxpay = "";
		MMKV settingData = MMKV.mmkvWithID("article_mmkv_data");
		if (null != settingData) {
			showWxpay = settingData.decodeString("wxpay_switch", "1");
		}

		return TextUtils.equals("1", showWxpay);
	}

	public static boolean isLogin() {

		MMKV userData = MMKV.mmkvWithID("article");
		if (null != userData) {
			// Login state is only this stored flag and does not depend on whether user_id or
			// sso_token is set.
			return userData.decodeBool("login", false);
		}

		return false;
	}

	/**
	 * is_member lives in the per-user store, so changing the saved user id changes the answer
	 * without any new write.
	 */
	public static boolean isMember() {
		MMKV userData = MMKV.mmkvWithID("article" + getUserId());
		if (null != userData) {
			return userData.decodeBool("is_member", false);
		}

		return false;
	}

	public static void setConfigValue(String configValue) {
		MMKV systemData = MMKV.mmkvWithID("article");
		if (null != systemData) {
			systemData.encode("config_value", configValue);
		}
	}

	public static void setAgree(boolean isAgree) {
		MMKV settingData = MMKV.mmkvWithID("article_mmkv_data");
		if (null != settingData) {
			settingData.encode("is_agree", isAgree);
		}
	}

	public static void setAlipaySwitch(String alipaySwitch) {
		MMKV settingData = MMKV.mmkvWithID("article_mmkv_data");
		if (null != settingData) {
			settingData.encode("alipay_switch", alipaySwitch);
		}
	}

	public static void setExperienceVip(boolean experienceVip) {
		MMKV mmapData = MMKV.mmkvWithID("article_mmkv_data" + getUserId());
		if (null != mmapData) {
			mmapData.encode("get_experience_vip", experienceVip);
		}
	}

	public static void setLogin(boolean islogin) {
		MMKV userData = MMKV.mmkvWithID("article");
		if (null != userData) {
			userData.encode("login", islogin);
		}
	}

	public static void setMember(boolean isMember) {
		MMKV userData = MMKV.mmkvWithID("article" + getUserId());
		if (null != userData) {
			userData.encode("is_member", isMember);
		}
	}

	public static void setPaySwitch(String paySwitch) {
		MMKV settingData = MMKV.mmkvWithID("article_mmkv_data");
		if (null != settingData) {
			settingData.encode("pay_switch", paySwitch);
		}
	}

	public static void setCard(boolean has) {
		MMKV mmapData = MMKV.mmkvWithID("article_mmkv_data" + getUsername());
		if (null != mmapData) {
			mmapData.encode("get_card", has);
		}
	}

	public static void setWxpaySwitch(String wxpaySwitch) {
		MMKV settingData = MMKV.mmkvWithID("article_mmkv_data");
		if (null != settingData) {
			settingData.encode("wxpay_switch", wxpaySwitch);
		}
	}
	/**
	 * Serializes userInfo with Gson under the current user id. Call setUserId first, or the JSON
	 * goes into the global "article" store.
	 */
	public static void setUserInfo(MemberInfo userInfo) {
		String json = new Gson().toJson(userInfo);
		MMKV mmkv = MMKV.mmkvWithID("article" + getUserId());
		if (null != mmkv) {
			mmkv.encode("userinfo_key", json);
		}
	}
}
