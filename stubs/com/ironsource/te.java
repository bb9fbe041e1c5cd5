// Stand-in for the ironSource SDK's internal class com.ironsource.te, which no registry serves: the
// callers only pass it on, so it carries nothing.
package com.ironsource;

public class te {
}
