/*
 * Byte generator built on the RC4 key schedule and output step. The constructor mixes the key into
 * a 256-entry permutation, nextByte advances two indices, and nextInt packs four bytes.
 */
package com.elmelio.chessfour_master.mi.game;

public class RC4 {
    public int x, y;
    public int[] state = new int[256];

    public RC4(byte[] key) {
        x = 0;
        y = 0;
        for (int i = 0; i < 256; i++) {
            state[i] = i;
        }
        int j = 0;
        int k = key.length;
        for (int i = 0; i < 256; i++) {
            // Java bytes are signed, but the mask keeps j in 0..255. An empty key makes i % k
            // divide by zero.
            j = (j + state[i] + key[i % k]) & 0xFF;
            swap(i, j);
        }
    }

    public void swap(int i, int j) {
        int temp = state[i];
        state[i] = state[j];
        state[j] = temp;
    }

    public int nextByte() {
        x = (x + 1) & 0xFF;
        y = (y + state[x]) & 0xFF;
        swap(x, y);
        int tmp = (state[x] + state[y]) & 0xFF;
        return state[tmp];
    }

    public int nextInt() {
        int n0 = nextByte();
        int n1 = nextByte();
        int n2 = nextByte();
        int n3 = nextByte();
        // The first byte becomes the lowest byte. If n3 is 0x80 or more, the result is negative.
        return n0 + (n1 << 8) + (n2 << 16) + (n3 << 24);
    }
}
