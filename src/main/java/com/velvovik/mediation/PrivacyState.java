package com.velvovik.mediation;

/** The user's privacy choices as adapters read them. */
public interface PrivacyState {
}
