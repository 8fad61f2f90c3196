/*
 * Stand-in for the Doodle library's parameters (not served): what the drawing screen is opened
 * with, under the field names its caller uses. The drawing screen reads the pen size and colour.
 */
package cn.hzw.doodle;

import java.io.Serializable;

public class g_2 implements Serializable {
    public boolean g;
    /** Pen size. */
    public float h;
    /** Pen colour. */
    public int l;
    public boolean m;
}
