/*
 * Collects style values through chained setters that each return the same builder, then passes
 * itself to a StyleApplier when apply() is called, and the applier can read the values back
 * through the getters. Colours pass through StyleUtils.resolveColor, and dot size, shadow radius
 * and stroke width pass through StyleUtils.resolveSize before they are stored; the other values
 * are stored as given. Some setters write more than one field, so call order decides which value
 * wins. Fields never set keep the Java defaults of 0, false or null.
 */
package com.elmedex.view.custom.style;

import java.text.NumberFormat;

public class StyleBuilder {

    /**
     * Receives this builder in apply(); it is set only by the package-private constructor, so
     * builders are created from code in this package.
     */
    StyleApplier applier;

    // Dimensions
    float width;
    float height;
    /**
     * Also written by setWidth, so it holds the width unless setRadius is called afterwards.
     */
    float radius;

    // Drawing
    boolean filled;
    /**
     * Colour fields hold what StyleUtils.resolveColor returned, which can differ from the argument
     * passed to the setter.
     */
    int startColor;
    int endColor;
    int centerColor;
    int tintColor;

    // Layout
    int iconSize;
    /**
     * setGravity copies its argument into innerPadding, shadowOffset and padding as well.
     */
    int gravity;
    int innerPadding;
    int maxLines;

    // Text
    boolean bold;
    boolean italic;
    boolean underline;

    // Spacing
    int dotSize;
    /**
     * Overwritten by setIconSize; call setIconOffset after it to keep a separate value.
     */
    int iconOffset;
    int rightInset;
    int bottomInset;
    boolean autoScale;

    // Shadow
    int shadowRadius;
    int shadowOffset;
    boolean shadowEnabled;

    // Behavior
    long timeout;
    boolean cancelable;
    boolean repeat;

    // Format
    String[] labels;
    float minValue;
    float maxValue;

    // Control
    boolean animated;
    /**
     * Raised only by lock() and read only through getLocked().
     */
    boolean locked;

    // Additional
    int padding;
    int strokeWidth;
    int textSize;
    boolean singleLine;
    String title;
    int labelColor;
    int labelSize;
    int valueColor;
    int valueSize;
    int spacing;
    int cornerRadius;
    /**
     * Defaults to false, so an applier reading getVisible sees false unless setVisible(true) was
     * called.
     */
    boolean visible;
    int duration;
    boolean clickable;
    /**
     * Null until setNumberFormat is called.
     */
    NumberFormat numberFormat;

    // Internal use constructor
    StyleBuilder(StyleApplier applier) {
        // Stored without a null check, so a null applier causes a failure only when apply() runs.
        this.applier = applier;
    }

    /**
     * Also sets radius, so setWidth(40).setRadius(8) ends with radius 8 but
     * setRadius(8).setWidth(40) ends with radius 40.
     */
    public StyleBuilder setWidth(float width) {
        this.width = width;
        this.radius = width;
        return this;
    }

    public StyleBuilder setHeight(float height) {
        this.height = height;
        return this;
    }

    public StyleBuilder setRadius(float radius) {
        this.radius = radius;
        return this;
    }

    /**
     * Each enable method only sets its flag to true; this builder has no call that clears those
     * flags again.
     */
    public StyleBuilder enableFilled() {
        this.filled = true;
        return this;
    }

    public StyleBuilder setStartColor(int startColor) {
        this.startColor = StyleUtils.resolveColor(startColor);
        return this;
    }

    public StyleBuilder setEndColor(int endColor) {
        this.endColor = StyleUtils.resolveColor(endColor);
        return this;
    }

    public StyleBuilder setCenterColor(int centerColor) {
        this.centerColor = StyleUtils.resolveColor(centerColor);
        return this;
    }

    public StyleBuilder setTintColor(int tintColor) {
        this.tintColor = StyleUtils.resolveColor(tintColor);
        return this;
    }

    /**
     * Also copies the size into iconOffset, so setIconSize(24) leaves iconOffset at 24 until
     * setIconOffset is called.
     */
    public StyleBuilder setIconSize(int iconSize) {
        this.iconSize = iconSize;
        this.iconOffset = iconSize;
        return this;
    }

    /**
     * setGravity(8) leaves gravity, innerPadding, shadowOffset and padding all at 8; call
     * setInnerPadding, setShadowOffset or setPadding afterwards to override any of them.
     */
    public StyleBuilder setGravity(int gravity) {
        this.gravity = gravity;
        this.innerPadding = gravity;
        this.shadowOffset = gravity;
        this.padding = gravity;
        return this;
    }

    public StyleBuilder setInnerPadding(int innerPadding) {
        this.innerPadding = innerPadding;
        return this;
    }

    public StyleBuilder setMaxLines(int maxLines) {
        this.maxLines = maxLines;
        return this;
    }

    public StyleBuilder enableBold() {
        this.bold = true;
        return this;
    }

    public StyleBuilder enableItalic() {
        this.italic = true;
        return this;
    }

    public StyleBuilder enableUnderline() {
        this.underline = true;
        return this;
    }

    /**
     * Stored through StyleUtils.resolveSize, like shadow radius and stroke width; iconSize,
     * textSize, padding and the other int sizes are stored unconverted.
     */
    public StyleBuilder setDotSize(int dotSize) {
        this.dotSize = StyleUtils.resolveSize(dotSize);
        return this;
    }

    public StyleBuilder setIconOffset(int iconOffset) {
        this.iconOffset = iconOffset;
        return this;
    }

    public StyleBuilder setRightInset(int rightInset) {
        this.rightInset = rightInset;
        return this;
    }

    public StyleBuilder setBottomInset(int bottomInset) {
        this.bottomInset = bottomInset;
        return this;
    }

    public StyleBuilder enableAutoScale() {
        this.autoScale = true;
        return this;
    }

    public StyleBuilder setShadowRadius(int shadowRadius) {
        this.shadowRadius = StyleUtils.resolveSize(shadowRadius);
        return this;
    }

    public StyleBuilder setShadowOffset(int shadowOffset) {
        this.shadowOffset = shadowOffset;
        return this;
    }

    public StyleBuilder enableShadow() {
        this.shadowEnabled = true;
        return this;
    }

    public StyleBuilder setTimeout(long timeout) {
        this.timeout = timeout;
        return this;
    }

    public StyleBuilder enableCancelable() {
        this.cancelable = true;
        return this;
    }

    public StyleBuilder enableRepeat() {
        this.repeat = true;
        return this;
    }

    /**
     * Keeps the caller's array reference, so later changes to that array show through getLabels.
     */
    public StyleBuilder setLabels(String[] labels) {
        this.labels = labels;
        return this;
    }

    /**
     * Nothing checks that minValue stays below maxValue; both are stored as given.
     */
    public StyleBuilder setMinValue(float minValue) {
        this.minValue = minValue;
        return this;
    }

    public StyleBuilder setMaxValue(float maxValue) {
        this.maxValue = maxValue;
        return this;
    }

    public StyleBuilder setAnimated(boolean animated) {
        this.animated = animated;
        return this;
    }

    public StyleBuilder setPadding(int padding) {
        this.padding = padding;
        return this;
    }

    public StyleBuilder setStrokeWidth(int strokeWidth) {
        this.strokeWidth = StyleUtils.resolveSize(strokeWidth);
        return this;
    }

    public StyleBuilder setTextSize(int textSize) {
        this.textSize = textSize;
        return this;
    }

    public StyleBuilder enableSingleLine() {
        this.singleLine = true;
        return this;
    }

    // Getters
    public float getWidth() {
        return this.width;
    }

    public float getHeight() {
        return this.height;
    }

    public float getRadius() {
        return this.radius;
    }

    public boolean getFilled() {
        return this.filled;
    }

    public int getStartColor() {
        return this.startColor;
    }

    public int getEndColor() {
        return this.endColor;
    }

    public int getCenterColor() {
        return this.centerColor;
    }

    public int getTintColor() {
        return this.tintColor;
    }

    public int getIconSize() {
        return this.iconSize;
    }

    public int getGravity() {
        return this.gravity;
    }

    public int getInnerPadding() {
        return this.innerPadding;
    }

    public int getMaxLines() {
        return this.maxLines;
    }

    public boolean getBold() {
        return this.bold;
    }

    public boolean getItalic() {
        return this.italic;
    }

    public boolean getUnderline() {
        return this.underline;
    }

    public int getDotSize() {
        return this.dotSize;
    }

    public int getIconOffset() {
        return this.iconOffset;
    }

    public int getRightInset() {
        return this.rightInset;
    }

    public int getBottomInset() {
        return this.bottomInset;
    }

    public boolean getAutoScale() {
        return this.autoScale;
    }

    public int getShadowRadius() {
        return this.shadowRadius;
    }

    public int getShadowOffset() {
        return this.shadowOffset;
    }

    public boolean getShadowEnabled() {
        return this.shadowEnabled;
    }

    public long getTimeout() {
        return this.timeout;
    }

    public boolean getCancelable() {
        return this.cancelable;
    }

    public boolean getRepeat() {
        return this.repeat;
    }

    /**
     * Returns the same array the caller passed to setLabels.
     */
    public String[] getLabels() {
        return this.labels;
    }

    public float getMinValue() {
        return this.minValue;
    }

    public float getMaxValue() {
        return this.maxValue;
    }

    public boolean getAnimated() {
        return this.animated;
    }

    public StyleBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public int getPadding() {
        return this.padding;
    }

    public int getStrokeWidth() {
        return this.strokeWidth;
    }

    public int getTextSize() {
        return this.textSize;
    }

    public boolean getSingleLine() {
        return this.singleLine;
    }

    /**
     * Hands over the builder with every value set so far; it can be called again after more
     * setters, and each call passes the current state.
     */
    public void apply() {
        applier.apply(this);
    }

    public String getTitle() {
        return title;
    }

    public StyleBuilder setLabelColor(int labelColor) {
        this.labelColor = labelColor;
        return this;
    }

    public StyleBuilder setLabelSize(int labelSize) {
        this.labelSize = labelSize;
        return this;
    }

    public StyleBuilder setValueColor(int valueColor) {
        this.valueColor = valueColor;
        return this;
    }

    public StyleBuilder setValueSize(int valueSize) {
        this.valueSize = valueSize;
        return this;
    }

    public StyleBuilder setSpacing(int spacing) {
        this.spacing = spacing;
        return this;
    }

    public StyleBuilder setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
        return this;
    }

    public StyleBuilder setVisible(boolean visible) {
        this.visible = visible;
        return this;
    }

    public StyleBuilder setClickable(boolean clickable) {
        this.clickable = clickable;
        return this;
    }

    public StyleBuilder setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    // Getters
    public int getLabelColor() {
        return this.labelColor;
    }

    public int getLabelSize() {
        return this.labelSize;
    }

    public int getValueColor() {
        return this.valueColor;
    }

    public int getValueSize() {
        return this.valueSize;
    }

    public int getSpacing() {
        return this.spacing;
    }

    public int getCornerRadius() {
        return this.cornerRadius;
    }

    public boolean getVisible() {
        return this.visible;
    }

    public int getDuration() {
        return this.duration;
    }

    public boolean getClickable() {
        return this.clickable;
    }

    /**
     * Returns this for chaining like the setters; no other method in this builder reads the flag
     * except getLocked.
     */
    public StyleBuilder lock() {
        this.locked = true;
        return this;
    }

    /**
     * A null formatter is accepted and stored as it is.
     */
    public StyleBuilder setNumberFormat(NumberFormat formatter) {
        this.numberFormat = formatter;
        return this;
    }

    public NumberFormat getNumberFormat() {
        return this.numberFormat;
    }

    public boolean getLocked() {
        return this.locked;
    }

}
