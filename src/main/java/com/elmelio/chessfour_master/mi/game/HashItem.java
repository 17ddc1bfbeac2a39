/*
 * Plain data record with package-level fields. Its score fits a short, and its flag and depth each
 * fit a byte.
 */
package com.elmelio.chessfour_master.mi.game;

/**
 * 置换表中的一项
 */
class HashItem {
    int zobristLock;
    int mv;
    short vl;
    byte flag;
    byte depth;

}
