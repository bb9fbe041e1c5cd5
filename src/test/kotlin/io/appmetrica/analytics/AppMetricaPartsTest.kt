/*
 * Checks two parts of the analytics library under Robolectric. The first test gives the shadow
 * subscription manager two active subscriptions and compares Il.a's result with two Cl values. The
 * second writes a ParcelableRemoteScreenshotConfig to a parcel, reads it back through its CREATOR,
 * and expects equal fields.
 */
package io.appmetrica.analytics

import android.content.Context
import android.os.Parcel
import android.telephony.SubscriptionManager
import io.appmetrica.analytics.impl.Cl
import io.appmetrica.analytics.impl.Il
import io.appmetrica.analytics.screenshot.impl.D
import io.appmetrica.analytics.screenshot.internal.config.ParcelableRemoteScreenshotConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSubscriptionManager
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder

@RunWith(RobolectricTestRunner::class)
class AppMetricaPartsTest {
    @Test
    fun simInfoIsReadFromTheActiveSubscriptions() {
        val context: Context = RuntimeEnvironment.getApplication()
        val manager = context.getSystemService(SubscriptionManager::class.java)
        // Ids, MCCs, MNCs, carrier names and roaming flags all differ between the two
        // subscriptions, so a swapped or dropped field shows in the assert.
        Shadow.extract<ShadowSubscriptionManager>(manager).setActiveSubscriptionInfos(
            SubscriptionInfoBuilder.newBuilder().setId(1).setMcc("250").setMnc("01").setCarrierName("First")
                .setDataRoaming(SubscriptionManager.DATA_ROAMING_ENABLE).buildSubscriptionInfo(),
            SubscriptionInfoBuilder.newBuilder().setId(2).setMcc("310").setMnc("260").setCarrierName("Second")
                .setDataRoaming(SubscriptionManager.DATA_ROAMING_DISABLE).buildSubscriptionInfo(),
        )

        // The expected values parse MCC and MNC strings as numbers, so "01" becomes 1;
        // DATA_ROAMING_ENABLE maps to true and DISABLE to false, kept in subscription order.
        assertEquals(
            listOf(Cl(250, 1, true, "First"), Cl(310, 260, false, "Second")),
            Il.a(context),
        )
    }

    @Test
    fun screenshotConfigReadsBackFromAParcelAsWritten() {
        val parcel = Parcel.obtain()
        ParcelableRemoteScreenshotConfig(true, D(listOf("a", "b"))).writeToParcel(parcel, 0)
        // Rewinds to the start so the read begins at the written data rather than past its end.
        parcel.setDataPosition(0)

        val read = ParcelableRemoteScreenshotConfig.CREATOR.createFromParcel(parcel)

        assertEquals(true, read.enabled)
        // D is compared by equals against a new instance, so this holds only if D's equality
        // compares its list content rather than identity.
        assertEquals(D(listOf("a", "b")), read.config)
    }
}
