package unnamed

import com.unity3d.ads.core.data.datasource.VolumeSettingsChange

// Any failure while sending is reported as a failed result instead of being thrown.
internal suspend fun sendChange(
    channel: OutboundChannel<Any?>,
    action: VolumeSettingsChange,
): SendResult<Unit> {
    return try {
        channel.send(action)
        SendResult.success(Unit)
    } catch (e: Throwable) {
        // Catching Throwable also turns coroutine cancellation into a failure result.
        SendResult.failure(e)
    }
}
