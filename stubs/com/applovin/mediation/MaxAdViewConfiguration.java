// Stand-in for AppLovin MAX's class com.applovin.mediation.MaxAdViewConfiguration, which no
// registry serves: an ad view's adaptive size (anchored or inline, its width in dp, and an inline
// banner's maximum height in dp, -1 for none).
package com.applovin.mediation;

/**
 * Holds an ad view's adaptive size, set only through the builder: it starts as anchored with width
 * -1 and inline maximum height -1, and build copies whatever was set.
 */
public final class MaxAdViewConfiguration {
    public enum AdaptiveType {
        ANCHORED,
        INLINE
    }

    private final AdaptiveType adaptiveType;
    private final int adaptiveWidth;
    private final int inlineMaximumHeight;

    private MaxAdViewConfiguration(Builder builder) {
        adaptiveType = builder.adaptiveType;
        adaptiveWidth = builder.adaptiveWidth;
        inlineMaximumHeight = builder.inlineMaximumHeight;
    }

    public static Builder builder() {
        return new Builder();
    }

    public AdaptiveType getAdaptiveType() {
        return adaptiveType;
    }

    public int getAdaptiveWidth() {
        return adaptiveWidth;
    }

    public int getInlineMaximumHeight() {
        return inlineMaximumHeight;
    }

    public static final class Builder {
        private AdaptiveType adaptiveType = AdaptiveType.ANCHORED;
        private int adaptiveWidth = -1;
        private int inlineMaximumHeight = -1;

        private Builder() {
        }

        public Builder setAdaptiveType(AdaptiveType adaptiveType) {
            this.adaptiveType = adaptiveType;
            return this;
        }

        public Builder setAdaptiveWidth(int adaptiveWidth) {
            this.adaptiveWidth = adaptiveWidth;
            return this;
        }

        public Builder setInlineMaximumHeight(int inlineMaximumHeight) {
            this.inlineMaximumHeight = inlineMaximumHeight;
            return this;
        }

        public MaxAdViewConfiguration build() {
            return new MaxAdViewConfiguration(this);
        }
    }
}
