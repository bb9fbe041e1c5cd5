// Stand-in for the AppLovin SDK's class com.applovin.impl.c3, which no registry serves: the type
// that this project's code passes on.
package com.applovin.impl;

public class c3 {
}
