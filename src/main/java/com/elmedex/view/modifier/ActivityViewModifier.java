package com.elmedex.view.modifier;

/**
 * What ViewModule provides to change an activity's views; the sources call nothing on it.
 */
public interface ActivityViewModifier {
}
