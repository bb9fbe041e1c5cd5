// Stand-in for the ironSource SDK's internal class com.ironsource.pe, which no registry serves: the
// type that this project's code passes on.
package com.ironsource;

public class pe {
}
