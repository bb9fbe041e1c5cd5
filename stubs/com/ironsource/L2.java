// Stand-in for the ironSource SDK's internal class com.ironsource.L2, which no registry serves: the
// value an N2 gives back; this project's code only passes it on.
package com.ironsource;

public class L2 {
}
