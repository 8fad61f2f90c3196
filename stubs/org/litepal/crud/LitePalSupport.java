/*
 * Stand-in for LitePal's LitePalSupport (not served): the models extend it, and nothing calls a
 * member of it, so it is an empty base.
 */
package org.litepal.crud;

public class LitePalSupport {
}
