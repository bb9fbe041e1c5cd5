// Stand-in for the Maticoo SDK's internal class com.maticoo.sdk.bean.AdBean, which no registry
// serves: the type that this project's code passes on.
package com.maticoo.sdk.bean;

public class AdBean {
}
