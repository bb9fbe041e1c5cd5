// Stand-in for the AppLovin SDK's class com.applovin.impl.communicator.CommunicatorMessageImpl,
// which no registry serves: the type that this project's code passes on.
package com.applovin.impl.communicator;

public class CommunicatorMessageImpl {
}
