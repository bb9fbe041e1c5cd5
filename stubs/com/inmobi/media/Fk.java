// Stand-in for InMobi's SDK class com.inmobi.media.Fk, which no registry serves: the callers only
// pass it on, so it carries nothing.
package com.inmobi.media;

public class Fk {
}
