/*
 * Keeps the SDK's test-environment settings in one private SharedPreferences file: the chosen SDK
 * type, the API, waterfall, test waterfall and override waterfall URLs, and an RTB test flag.
 * Environments holds a URL set per environment for dorlebex and for prado. setEnvironment picks
 * one set by SDK type and stores it. setCampaignIds later reads the stored test waterfall URL and
 * substitutes offer IDs to build the override URL, so that override reflects whichever environment
 * was stored before it ran. Every write uses commit, which writes to disk before returning.
 */
package com.cymevia.sdk.utils

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.text.TextUtils
import com.cymevia.general.utils.ConstantDef
import com.cymevia.sdk.SDKContext

object TestUtils {

	@JvmStatic
	fun getBundleVersion(activity: Activity): String {
		try {
			val pInfo = activity.packageManager.getPackageInfo(activity.packageName, 0)

			// versionCode is an Int, so appending an empty string only repeats the conversion
			// already done by toString.
			return pInfo.versionCode.toString() + ""

		} catch (e: PackageManager.NameNotFoundException) {
			// Callers cannot tell a failed package lookup from a real version, because both return
			// a String.
			return ""//No matter what default text is
		}

	}

	/**
	 * Every key below is kept in this single preferences file.
	 */
	private const val MULTI_ENV_PREFS: String = "MULTI_ENV_SHARED_PREFS_NAME"
	/**
	 * Each test waterfall URL in Environments contains this token, and setCampaignIds replaces it
	 * with the offer IDs.
	 */
	private const val OFFER_IDS_PLACEHOLDER: String = "{offer_id_placeholder}"

	private const val API_URL_KEY: String = "API_URL_KEY"
	private const val WATERFALL_URL_KEY: String = "WATERFALL_URL_KEY"
	private const val TEST_WATERFALL_URL_KEY: String = "TEST_WATERFALL_URL_KEY"
	private const val RTB_TEST_MODE_KEY: String = "RTB_TEST_MODE_KEY"
	private const val OVERRIDE_WATERFALL_URL_KEY: String = "OVERRIDE_WATERFALL_URL_KEY"
	private const val SDK_TYPE_KEY: String = "SDK_TYPE_KEY"

	@JvmStatic
	val isMultiEnv: Boolean
		get() = ConstantDef.isMultiEnv()

	/**
	 * Always true when multi-env is on, whatever ConstantDef.isTestApp returns.
	 */
	@JvmStatic
	val isTestApp: Boolean
		get() = isMultiEnv || ConstantDef.isTestApp()

	/**
	 * An empty or null value clears the override waterfall URL. Otherwise the stored test
	 * waterfall URL is used, falling back to the production dorlebex one even when the prado SDK type
	 * is selected. For example, with value "42" the URL ends in "offer_id=42&".
	 */
	@JvmStatic
	fun setCampaignIds(context: Context, value: String?) {
		context.apply {
			if (TextUtils.isEmpty(value)) {
				// SharedPreferences treats a null value as removing the key, so
				// getOverrideWaterfallUrl returns its default afterwards.
				setOverrideWaterfallUrl(this, null)

			} else {
				var overrideWaterfallUrl =
					TestUtils.getTestWaterfallUrl(this, Environments.production.dorlebexUrls.testWaterfallUrl)!!
				// Every occurrence of the token is replaced; a stored URL without the token is
				// saved unchanged.
				overrideWaterfallUrl = overrideWaterfallUrl.replace(OFFER_IDS_PLACEHOLDER, value!!)
				setOverrideWaterfallUrl(this, overrideWaterfallUrl)
			}
		}
	}

	private fun getSharedPreference(context: Context): SharedPreferences =
		context.getSharedPreferences(MULTI_ENV_PREFS, Context.MODE_PRIVATE)

	/**
	 * Production reuses the URLs held by each SDKType, while the other environments list their own
	 * hosts.
	 */
	enum class Environments(
		var label: String, var dorlebexUrls: EnvironmentUrls,
		var pradoUrls: EnvironmentUrls
	) {
		production(
			"Prod", EnvironmentUrls(
				SDKContext.SDKType.dorlebex.envUrl,
				SDKContext.SDKType.dorlebex.waterfallUrl,
				"https://v.sdkvendor.example/api/test-waterfall?offer_id=$OFFER_IDS_PLACEHOLDER&"
			), EnvironmentUrls(
				SDKContext.SDKType.prado.envUrl,
				SDKContext.SDKType.prado.waterfallUrl,
				"https://v.adexchange.example/api/test-waterfall?offer_id=$OFFER_IDS_PLACEHOLDER&"
			)
		),

		qa(
			"QA", EnvironmentUrls(
				"https://sdk-api-test.sdkvendor.example",
				"https://vast-test.sdkvendor.example/api/waterfall",
				"https://prebid-adapter-test.sdkvendor.example/api/test-waterfall?offer_id=$OFFER_IDS_PLACEHOLDER&"
			),
			EnvironmentUrls(
				"https://sdk-api-test.sdkvendor.example",
				"https://vast-test.adexchange.example/api/waterfall",
				"https://prebid-adapter-test.sdkvendor.example/api/test-waterfall?offer_id=$OFFER_IDS_PLACEHOLDER&"
			)
		),
		ext_qa(
			"Ext. QA",
			EnvironmentUrls(
				"https://sdk-api-utest.sdkvendor.example",
				"https://vast-utest.sdkvendor.example/api/waterfall",
				"https://prebid-adapter-utest.sdkvendor.example/api/test-waterfall?offer_id=$OFFER_IDS_PLACEHOLDER&"
			),
			EnvironmentUrls(
				"https://sdk-api-utest.sdkvendor.example",
				"https://vast-utest.sdkvendor.example/api/waterfall",
				"https://prebid-adapter-utest.sdkvendor.example/api/test-waterfall?offer_id=$OFFER_IDS_PLACEHOLDER&"
			)
		),
		dev(
			"Dev", EnvironmentUrls(
				"https://sdk-api.devenv.sdkvendor.example",
				"https://devenv.sdkvendor.example/api/waterfall",
				"https://prebid-adapter.devenv.sdkvendor.example/api/test-waterfall?offer_id=$OFFER_IDS_PLACEHOLDER&"
			),
			EnvironmentUrls(
				"https://sdk-api.devenv.sdkvendor.example",
				"https://devenv.sdkvendor.example/api/waterfall",
				"https://prebid-adapter.devenv.sdkvendor.example/api/test-waterfall?offer_id=$OFFER_IDS_PLACEHOLDER&"
			)
		);

		companion object {
			/**
			 * Labels follow declaration order (Prod, QA, Ext. QA, Dev), so a picker index maps to
			 * the same position in values().
			 */
			fun getEnvLabels(): ArrayList<String> =
				values().map { it.label }.toCollection(ArrayList())

			/**
			 * Matching is case-sensitive on the enum name. A null key fails the !! check and an
			 * unknown name fails valueOf, and both fall back to production: "qa" gives qa, while
			 * "QA" or "staging" gives production.
			 */
			fun fromString(key: String?) = try {
				Environments.valueOf(key!!)
			} catch (e: Exception) {
				Environments.production
			}
		}
	}

	/**
	 * Falls back to dorlebex when no SDK type has been stored.
	 */
	fun getCurrentSDKType(context: Context) = getSharedPreference(context).getString(SDK_TYPE_KEY,
		//default is dorlebex
		SDKContext.SDKType.dorlebex.name)!!.let { SDKContext.SDKType.fromString(it) }

	fun setCurrentSDKType(context: Context, sdkType: SDKContext.SDKType) {
		getSharedPreference(context).edit()
			.putString(SDK_TYPE_KEY, sdkType.name)
			.commit()
	}

	@JvmStatic
	fun setEnvironment(context: Context, sdkTypeStr: String, envStr: String?) {
		// An unknown or null envStr selects production through Environments.fromString.
		setEnvironment(context, SDKContext.SDKType.fromString(sdkTypeStr), Environments.fromString(envStr))
	}

	/**
	 * The SDK type is stored first, then the three URLs for that type. Any type other than dorlebex
	 * takes the prado URLs.
	 */
	fun setEnvironment(context: Context, sdkType: SDKContext.SDKType, env: Environments) {
		setCurrentSDKType(context, sdkType)
		val envUrls = if (sdkType == SDKContext.SDKType.dorlebex) {
			env.dorlebexUrls
		} else {
			env.pradoUrls
		}
		// Only these three keys change, so the RTB flag and any override waterfall URL stay as
		// they were.
		setEnvApiUrl(context, envUrls.apiUrl)
		setWaterfallUrl(context, envUrls.waterfallUrl)
		setTestWaterfallUrl(context, envUrls.testWaterfallUrl)
	}

	/**
	 * Like setEnvironment, every non-dorlebex type maps to the prado URLs.
	 */
	fun getEnvUrlBySdkType(sdkType: SDKContext.SDKType, env: Environments) =
		if (sdkType == SDKContext.SDKType.dorlebex) {
			env.dorlebexUrls.apiUrl

		} else {
			env.pradoUrls.apiUrl
		}

	fun setEnvApiUrl(context: Context, url: String?) {
		getSharedPreference(context).edit().putString(API_URL_KEY, url)
			.commit()
	}

	/**
	 * Returns defValue until setEnvironment or setEnvApiUrl has stored a URL.
	 */
	fun getEnvApiUrl(context: Context, defValue: String?) = getSharedPreference(context).getString(API_URL_KEY, defValue)

	private fun setWaterfallUrl(context: Context, url: String?) {
		getSharedPreference(context).edit().putString(WATERFALL_URL_KEY, url).commit()
	}

	fun getWaterfallUrl(context: Context, defValue: String?) = getSharedPreference(context).getString(WATERFALL_URL_KEY, defValue)

	fun setTestWaterfallUrl(context: Context, url: String?) {
		getSharedPreference(context).edit().putString(TEST_WATERFALL_URL_KEY, url).commit()
	}

	/**
	 * Its only caller in this object is setCampaignIds.
	 */
	private fun getTestWaterfallUrl(context: Context, defValue: String?) =
		getSharedPreference(context).getString(TEST_WATERFALL_URL_KEY, defValue)

	fun setRTBTestMode(context: Context, testRTB: Boolean) {
		getSharedPreference(context).edit().putBoolean(RTB_TEST_MODE_KEY, testRTB)
			.commit()
	}

	/**
	 * Reads false until setRTBTestMode has stored a value.
	 */
	fun isRTBTestMode(context: Context) = getSharedPreference(context).getBoolean(RTB_TEST_MODE_KEY, false)

	fun setOverrideWaterfallUrl(context: Context, url: String?) {
		getSharedPreference(context).edit()
			.putString(OVERRIDE_WATERFALL_URL_KEY, url)
			.commit()
	}

	/**
	 * Returns defValue after setCampaignIds clears the override with an empty value.
	 */
	fun getOverrideWaterfallUrl(context: Context, defValue: String?) =
		getSharedPreference(context).getString(OVERRIDE_WATERFALL_URL_KEY, defValue)

	/**
	 * Holds the three URLs of one SDK type in one environment. testWaterfallUrl keeps the offer-id
	 * token so that setCampaignIds can fill it in.
	 */
	class EnvironmentUrls(var apiUrl: String, var waterfallUrl: String, var testWaterfallUrl: String)
}
