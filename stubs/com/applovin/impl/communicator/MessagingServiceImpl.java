// Stand-in for the AppLovin SDK's class com.applovin.impl.communicator.MessagingServiceImpl, which
// no registry serves: only the member that this project's code calls. It does no work of the
// network's.
package com.applovin.impl.communicator;

public class MessagingServiceImpl {
    /** The SDK's message delivery that a merged runnable's case runs; the stand-in has none. */
    public static void d(CommunicatorMessageImpl message) {
    }
}
