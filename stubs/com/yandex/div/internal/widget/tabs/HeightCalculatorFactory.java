// Stand-in for DivKit's tabs API (DivKit is not served by any registry), written from its callers in
// unnamed/: only the type that this project's code implements.
package com.yandex.div.internal.widget.tabs;

public interface HeightCalculatorFactory {
    /** Tells the height calculator how many tabs there are. */
    interface GetTabCountFn {
    }
}
