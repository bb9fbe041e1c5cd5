// Stand-in for the yads SDK's internal type yads.wj1, which no registry serves: a media codec the
// SDK's video renderer drives (o53 hears its rendered frames).
package yads;

public interface wj1 {
}
