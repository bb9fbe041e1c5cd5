package com.velvovik.sdk

/** The consent flow the manager is built with. */
class ConsentFlow
