// Stand-in for the SpeedView gauge library (not served here): the stroke cap of a gauge section.
package com.github.anastr.speedviewlib.components;

public enum Style {
    ROUND, BUTT
}
