// Stand-in for the ironSource SDK's internal class com.ironsource.Y6, which no registry serves: the
// type that this project's code passes on.
package com.ironsource;

public class Y6 {
}
