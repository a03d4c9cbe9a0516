/*
 * Holds a fixed table of integers that other code reads by name. The ID_ fields are single values
 * from 0 to 66, and the STYLEABLE_ fields are arrays of much larger values. Every field is a blank
 * static final, assigned once in the static initializer at the bottom. That block runs when the
 * class is first used, and afterwards all readers share the same values for as long as the class
 * stays loaded. Nothing here computes anything, so the numbers matter only through the code that
 * reads them. Renumbering or reordering any entry changes what those readers receive.
 */
package app.res;

/**
 * Declared final with no constructor written, so it cannot be subclassed, but Java still supplies
 * a public no-argument constructor. An instance would carry no state; every value is reached
 * through the static fields.
 */
public final class ResourceIds {
    /**
     * None of these fields is initialized in its declaration, so none is a constant variable. Java
     * therefore does not inline them into other classes, and they cannot be used as case labels in
     * a switch. Readers fetch the value at run time, so a changed number in the static block
     * reaches callers without recompiling them.
     */
    public static final int ID_A;
    public static final int ID_A0;
    public static final int ID_A2;
    public static final int ID_A3;
    public static final int ID_A4;
    public static final int ID_A5;
    public static final int ID_A6;
    /**
     * Values are not unique across names: ID_B, ID_N, ID_M4 and ID_d1 are all 4. A number alone
     * cannot tell which name produced it, and a map keyed by these values would merge those
     * entries.
     */
    public static final int ID_B;
    public static final int ID_B0;
    public static final int ID_B2;
    public static final int ID_B3;
    public static final int ID_B4;
    public static final int ID_B5;
    public static final int ID_B6;
    public static final int ID_C;
    public static final int ID_C0;
    public static final int ID_C2;
    public static final int ID_C4;
    public static final int ID_C5;
    public static final int ID_C6;
    public static final int ID_D;
    public static final int ID_D0;
    public static final int ID_D1;
    public static final int ID_D2;
    public static final int ID_D3;
    public static final int ID_D4;
    public static final int ID_D5;
    public static final int ID_D6;
    public static final int ID_E;
    public static final int ID_E0;
    public static final int ID_E1;
    public static final int ID_E2;
    public static final int ID_E3;
    public static final int ID_E5;
    public static final int ID_E6;
    public static final int ID_F;
    public static final int ID_F0;
    public static final int ID_F2;
    public static final int ID_F5;
    public static final int ID_G0;
    public static final int ID_G2;
    public static final int ID_G5;
    public static final int ID_G6;
    public static final int ID_H0;
    public static final int ID_H1;
    public static final int ID_H2;
    public static final int ID_H3;
    public static final int ID_H5;
    public static final int ID_H6;
    public static final int ID_I0;
    public static final int ID_I2;
    public static final int ID_I3;
    public static final int ID_I4;
    public static final int ID_I5;
    public static final int ID_I6;
    public static final int ID_J;
    public static final int ID_J0;
    public static final int ID_J1;
    public static final int ID_J2;
    public static final int ID_J3;
    public static final int ID_J4;
    public static final int ID_J5;
    public static final int ID_K;
    public static final int ID_K0;
    public static final int ID_K1;
    public static final int ID_K2;
    public static final int ID_K4;
    public static final int ID_K5;
    public static final int ID_L;
    public static final int ID_L0;
    public static final int ID_L2;
    public static final int ID_L3;
    public static final int ID_L4;
    public static final int ID_L5;
    public static final int ID_M;
    public static final int ID_M0;
    public static final int ID_M2;
    public static final int ID_M3;
    public static final int ID_M4;
    public static final int ID_M5;
    public static final int ID_N;
    public static final int ID_N0;
    public static final int ID_N3;
    public static final int ID_N4;
    public static final int ID_N5;
    public static final int ID_O;
    public static final int ID_O0;
    public static final int ID_O1;
    public static final int ID_O2;
    public static final int ID_O4;
    public static final int ID_O5;
    public static final int ID_P;
    public static final int ID_P0;
    public static final int ID_P1;
    public static final int ID_P2;
    public static final int ID_P3;
    public static final int ID_P4;
    public static final int ID_P5;
    public static final int ID_Q;
    public static final int ID_Q0;
    public static final int ID_Q1;
    public static final int ID_Q2;
    public static final int ID_Q3;
    public static final int ID_Q4;
    public static final int ID_Q5;
    public static final int ID_R;
    public static final int ID_R0;
    public static final int ID_R4;
    public static final int ID_R5;
    public static final int ID_S;
    public static final int ID_S0;
    public static final int ID_S2;
    public static final int ID_S5;
    public static final int ID_T;
    public static final int ID_T0;
    public static final int ID_T2;
    public static final int ID_T5;
    public static final int ID_U;
    public static final int ID_U0;
    public static final int ID_U2;
    public static final int ID_U5;
    public static final int ID_V;
    public static final int ID_V0;
    public static final int ID_V2;
    public static final int ID_V5;
    public static final int ID_W;
    public static final int ID_W0;
    public static final int ID_W2;
    public static final int ID_W5;
    public static final int ID_X;
    public static final int ID_X0;
    public static final int ID_X2;
    public static final int ID_X5;
    public static final int ID_Y;
    public static final int ID_Y2;
    public static final int ID_Y5;
    public static final int ID_Z;
    public static final int ID_Z0;
    public static final int ID_Z2;
    public static final int ID_Z5;
    /**
     * Java names are case-sensitive, so ID_a0 and ID_A0 are separate fields. They happen to hold
     * the same 17, so a wrong-case typo here compiles and still yields the same number. By
     * contrast ID_a6 is 34 and ID_A6 is 62, so the same slip there changes the result.
     */
    public static final int ID_a0;
    public static final int ID_a1;
    public static final int ID_a6;
    public static final int ID_b0;
    public static final int ID_b1;
    public static final int ID_b3;
    public static final int ID_b6;
    public static final int ID_c0;
    public static final int ID_c1;
    public static final int ID_c3;
    public static final int ID_c5;
    public static final int ID_c6;
    public static final int ID_d0;
    public static final int ID_d1;
    public static final int ID_d3;
    public static final int ID_d5;
    public static final int ID_d6;
    public static final int ID_e1;
    public static final int ID_e3;
    public static final int ID_e5;
    public static final int ID_e6;
    public static final int ID_f1;
    public static final int ID_f3;
    public static final int ID_f5;
    public static final int ID_f6;
    public static final int ID_g2;
    public static final int ID_g3;
    public static final int ID_g5;
    public static final int ID_g6;
    public static final int ID_h2;
    public static final int ID_h3;
    public static final int ID_h5;
    public static final int ID_h6;
    public static final int ID_i1;
    public static final int ID_i3;
    public static final int ID_i5;
    public static final int ID_i6;
    public static final int ID_j0;
    public static final int ID_j1;
    public static final int ID_j3;
    public static final int ID_j5;
    public static final int ID_j6;
    public static final int ID_k0;
    public static final int ID_k3;
    public static final int ID_k5;
    public static final int ID_k6;
    public static final int ID_l0;
    public static final int ID_l1;
    public static final int ID_l4;
    public static final int ID_l5;
    public static final int ID_l6;
    public static final int ID_m0;
    public static final int ID_m1;
    public static final int ID_m2;
    public static final int ID_m5;
    public static final int ID_m6;
    public static final int ID_n;
    public static final int ID_n0;
    public static final int ID_n1;
    public static final int ID_n2;
    public static final int ID_n3;
    public static final int ID_n5;
    public static final int ID_n6;
    public static final int ID_o;
    public static final int ID_o0;
    public static final int ID_o2;
    public static final int ID_o3;
    public static final int ID_o5;
    public static final int ID_o6;
    public static final int ID_p;
    public static final int ID_p0;
    public static final int ID_p2;
    public static final int ID_p3;
    public static final int ID_p6;
    public static final int ID_q0;
    public static final int ID_q2;
    public static final int ID_q3;
    public static final int ID_q5;
    public static final int ID_q6;
    public static final int ID_r0;
    public static final int ID_r2;
    public static final int ID_r3;
    public static final int ID_r4;
    public static final int ID_r6;
    public static final int ID_s0;
    public static final int ID_s3;
    public static final int ID_s5;
    public static final int ID_s6;
    public static final int ID_t0;
    public static final int ID_t2;
    public static final int ID_t3;
    public static final int ID_t5;
    public static final int ID_t6;
    public static final int ID_u0;
    public static final int ID_u2;
    public static final int ID_u3;
    public static final int ID_u4;
    public static final int ID_u5;
    public static final int ID_u6;
    public static final int ID_v0;
    public static final int ID_v2;
    public static final int ID_v3;
    public static final int ID_v4;
    public static final int ID_v5;
    public static final int ID_v6;
    public static final int ID_w0;
    public static final int ID_w2;
    public static final int ID_w3;
    public static final int ID_w4;
    public static final int ID_w5;
    public static final int ID_w6;
    public static final int ID_x0;
    public static final int ID_x2;
    public static final int ID_x4;
    public static final int ID_x5;
    public static final int ID_x6;
    public static final int ID_y;
    public static final int ID_y0;
    public static final int ID_y2;
    public static final int ID_y4;
    public static final int ID_y5;
    public static final int ID_y6;
    public static final int ID_z;
    public static final int ID_z0;
    public static final int ID_z2;
    public static final int ID_z4;
    public static final int ID_z5;
    public static final int ID_z6;
    /**
     * final fixes only which array object each name refers to; the elements stay writable. Every
     * reader gets that same object, so a write through any reference is seen by all other readers.
     * Code that needs its own modifiable copy can take one with clone() or Arrays.copyOf.
     */
    public static final int[] STYLEABLE_a;
    public static final int[] STYLEABLE_b;
    public static final int[] STYLEABLE_c;
    public static final int[] STYLEABLE_d;
    public static final int[] STYLEABLE_e;
    public static final int[] STYLEABLE_f;
    public static final int[] STYLEABLE_g;
    public static final int[] STYLEABLE_h;
    public static final int[] STYLEABLE_i;
    public static final int[] STYLEABLE_j;
    public static final int[] STYLEABLE_k;
    public static final int[] STYLEABLE_l;
    public static final int[] STYLEABLE_m;
    public static final int[] STYLEABLE_q;
    public static final int[] STYLEABLE_r;
    public static final int[] STYLEABLE_s;
    public static final int[] STYLEABLE_t;
    public static final int[] STYLEABLE_u;
    public static final int[] STYLEABLE_v;
    public static final int[] STYLEABLE_w;
    public static final int[] STYLEABLE_x;
    /**
     * STYLEABLE_G and STYLEABLE_g are distinct arrays with different contents and lengths (16 and
     * 8 entries). A slip in letter case still compiles, and it silently hands back the other list.
     */
    public static final int[] STYLEABLE_G;
    public static final int[] STYLEABLE_H;
    public static final int[] STYLEABLE_I;
    public static final int[] STYLEABLE_e0;
    public static final int[] STYLEABLE_f0;
    public static final int[] STYLEABLE_g0;
    public static final int[] STYLEABLE_h0;
    public static final int[] STYLEABLE_i0;
    public static final int[] STYLEABLE_Y0;
    public static final int[] STYLEABLE_g1;
    public static final int[] STYLEABLE_h1;
    public static final int[] STYLEABLE_k1;
    public static final int[] STYLEABLE_o1;
    public static final int[] STYLEABLE_p1;
    public static final int[] STYLEABLE_q1;
    public static final int[] STYLEABLE_r1;
    public static final int[] STYLEABLE_s1;
    public static final int[] STYLEABLE_t1;
    public static final int[] STYLEABLE_u1;
    public static final int[] STYLEABLE_v1;
    public static final int[] STYLEABLE_w1;
    public static final int[] STYLEABLE_x1;
    public static final int[] STYLEABLE_y1;
    public static final int[] STYLEABLE_z1;
    public static final int[] STYLEABLE_A1;
    public static final int[] STYLEABLE_B1;
    public static final int[] STYLEABLE_C1;
    public static final int[] STYLEABLE_F1;
    public static final int[] STYLEABLE_G1;
    public static final int[] STYLEABLE_I1;
    public static final int[] STYLEABLE_L1;
    public static final int[] STYLEABLE_M1;
    public static final int[] STYLEABLE_N1;
    public static final int[] STYLEABLE_R1;
    public static final int[] STYLEABLE_S1;
    public static final int[] STYLEABLE_T1;
    public static final int[] STYLEABLE_U1;
    public static final int[] STYLEABLE_V1;
    public static final int[] STYLEABLE_W1;
    public static final int[] STYLEABLE_X1;
    public static final int[] STYLEABLE_Y1;
    public static final int[] STYLEABLE_Z1;
    public static final int[] STYLEABLE_a2;
    public static final int[] STYLEABLE_b2;
    public static final int[] STYLEABLE_c2;
    public static final int[] STYLEABLE_d2;
    public static final int[] STYLEABLE_e2;
    public static final int[] STYLEABLE_f2;
    public static final int[] STYLEABLE_i2;
    public static final int[] STYLEABLE_j2;
    public static final int[] STYLEABLE_k2;
    public static final int[] STYLEABLE_l2;
    public static final int[] STYLEABLE_s2;
    public static final int[] STYLEABLE_N2;
    public static final int[] STYLEABLE_R2;
    public static final int[] STYLEABLE_a3;
    public static final int[] STYLEABLE_l3;
    public static final int[] STYLEABLE_m3;
    public static final int[] STYLEABLE_x3;
    public static final int[] STYLEABLE_y3;
    public static final int[] STYLEABLE_z3;
    public static final int[] STYLEABLE_C3;
    public static final int[] STYLEABLE_F3;
    public static final int[] STYLEABLE_G3;
    public static final int[] STYLEABLE_K3;
    public static final int[] STYLEABLE_O3;
    public static final int[] STYLEABLE_R3;
    public static final int[] STYLEABLE_S3;
    public static final int[] STYLEABLE_T3;
    public static final int[] STYLEABLE_U3;
    public static final int[] STYLEABLE_V3;
    public static final int[] STYLEABLE_W3;
    public static final int[] STYLEABLE_X3;
    public static final int[] STYLEABLE_Y3;
    public static final int[] STYLEABLE_Z3;
    public static final int[] STYLEABLE_a4;
    public static final int[] STYLEABLE_b4;
    public static final int[] STYLEABLE_c4;
    public static final int[] STYLEABLE_d4;
    public static final int[] STYLEABLE_e4;
    public static final int[] STYLEABLE_f4;
    public static final int[] STYLEABLE_g4;
    public static final int[] STYLEABLE_h4;
    public static final int[] STYLEABLE_i4;
    public static final int[] STYLEABLE_j4;
    public static final int[] STYLEABLE_k4;
    public static final int[] STYLEABLE_m4;
    public static final int[] STYLEABLE_n4;
    public static final int[] STYLEABLE_o4;
    public static final int[] STYLEABLE_p4;
    public static final int[] STYLEABLE_q4;
    public static final int[] STYLEABLE_s4;
    public static final int[] STYLEABLE_t4;
    public static final int[] STYLEABLE_E4;
    public static final int[] STYLEABLE_F4;
    public static final int[] STYLEABLE_G4;
    public static final int[] STYLEABLE_H4;
    public static final int[] STYLEABLE_S4;
    public static final int[] STYLEABLE_T4;
    public static final int[] STYLEABLE_U4;
    public static final int[] STYLEABLE_V4;
    public static final int[] STYLEABLE_W4;
    public static final int[] STYLEABLE_X4;
    public static final int[] STYLEABLE_Y4;
    public static final int[] STYLEABLE_Z4;
    public static final int[] STYLEABLE_a5;
    public static final int[] STYLEABLE_b5;
    public static final int[] STYLEABLE_p5;
    public static final int[] STYLEABLE_r5;
    public static final int[] STYLEABLE_F6;
    public static final int[] STYLEABLE_J6;
    public static final int[] STYLEABLE_K6;
    public static final int[] STYLEABLE_L6;
    public static final int[] STYLEABLE_M6;
    public static final int[] STYLEABLE_N6;
    public static final int[] STYLEABLE_O6;
    public static final int[] STYLEABLE_P6;
    public static final int[] STYLEABLE_Q6;
    public static final int[] STYLEABLE_R6;

    static {
        // Java requires each blank static final above to be assigned exactly once in this block.
        // Adding a field without an assignment here, or assigning one twice, is a compile error.
        // The block runs once during class initialization, and the JVM makes its writes visible to
        // every thread that later reads the fields. The statements only store literals and never
        // read a field, so their order has no effect on the resulting values.
        ID_A = 3;
        ID_A0 = 17;
        ID_A2 = 7;
        ID_A3 = 0;
        ID_A4 = 6;
        ID_A5 = 8;
        // The names ending in 6 form one ascending run: ID_a6 is 34, and each following letter
        // adds one through ID_w6 at 56. ID_x6 then jumps to 59, and ID_y6 through ID_E6 continue
        // from 60 to 66. ID_G6, ID_H6 and ID_I6 start a separate run at 0, 1 and 2. No name in
        // this class holds 57 or 58.
        ID_A6 = 62;
        ID_B = 4;
        ID_B0 = 18;
        ID_B2 = 8;
        ID_B3 = 1;
        ID_B4 = 7;
        ID_B5 = 9;
        ID_B6 = 63;
        ID_C = 5;
        ID_C0 = 19;
        ID_C2 = 9;
        ID_C4 = 8;
        ID_C5 = 10;
        ID_C6 = 64;
        ID_D = 6;
        ID_D0 = 20;
        // ID_D1 and ID_D3 are both 0, and ID_E1 and ID_E3 are both 1. Names with suffix 1 or 3
        // fall into short runs that keep restarting at 0; ID_H1, ID_J1, ID_O1, ID_i1 and ID_l1 are
        // also 0. A suffix therefore does not mark a single counter.
        ID_D1 = 0;
        ID_D2 = 10;
        ID_D3 = 0;
        ID_D4 = 9;
        ID_D5 = 11;
        ID_D6 = 65;
        ID_E = 7;
        ID_E0 = 21;
        ID_E1 = 1;
        ID_E2 = 11;
        ID_E3 = 1;
        ID_E5 = 12;
        ID_E6 = 66;
        ID_F = 8;
        ID_F0 = 22;
        ID_F2 = 12;
        ID_F5 = 13;
        ID_G0 = 23;
        ID_G2 = 13;
        ID_G5 = 14;
        ID_G6 = 0;
        ID_H0 = 24;
        ID_H1 = 0;
        ID_H2 = 14;
        ID_H3 = 0;
        ID_H5 = 15;
        ID_H6 = 1;
        ID_I0 = 25;
        ID_I2 = 15;
        ID_I3 = 1;
        ID_I4 = 0;
        ID_I5 = 16;
        ID_I6 = 2;
        // The bare-letter names J through Z run from 0 to 16 in order. A through F hold 3 to 8,
        // the same values as M through R. ID_n, ID_o and ID_p restart at 0 to 2, and ID_y and ID_z
        // are 1 and 2.
        ID_J = 0;
        ID_J0 = 26;
        ID_J1 = 0;
        ID_J2 = 16;
        ID_J3 = 2;
        ID_J4 = 1;
        ID_J5 = 17;
        ID_K = 1;
        ID_K0 = 27;
        ID_K1 = 1;
        // Within the suffix-2 run from ID_t2 (0) through ID_M2 (21), ID_J2 is 16 and ID_K2 jumps
        // to 19. No name in that run holds 17 or 18, although names outside it do, such as ID_A0
        // at 17.
        ID_K2 = 19;
        ID_K4 = 2;
        ID_K5 = 18;
        ID_L = 2;
        ID_L0 = 28;
        ID_L2 = 20;
        ID_L3 = 0;
        ID_L4 = 3;
        ID_L5 = 19;
        ID_M = 3;
        ID_M0 = 29;
        ID_M2 = 21;
        ID_M3 = 1;
        ID_M4 = 4;
        ID_M5 = 20;
        ID_N = 4;
        ID_N0 = 30;
        ID_N3 = 2;
        ID_N4 = 5;
        ID_N5 = 21;
        ID_O = 5;
        ID_O0 = 31;
        ID_O1 = 0;
        ID_O2 = 0;
        ID_O4 = 6;
        ID_O5 = 22;
        ID_P = 6;
        ID_P0 = 32;
        ID_P1 = 1;
        ID_P2 = 1;
        ID_P3 = 0;
        ID_P4 = 7;
        ID_P5 = 23;
        ID_Q = 7;
        ID_Q0 = 33;
        ID_Q1 = 2;
        ID_Q2 = 2;
        ID_Q3 = 1;
        ID_Q4 = 8;
        ID_Q5 = 24;
        ID_R = 8;
        ID_R0 = 34;
        ID_R4 = 9;
        ID_R5 = 25;
        ID_S = 9;
        ID_S0 = 35;
        ID_S2 = 1;
        ID_S5 = 26;
        ID_T = 10;
        ID_T0 = 36;
        ID_T2 = 2;
        ID_T5 = 27;
        ID_U = 11;
        ID_U0 = 37;
        ID_U2 = 3;
        ID_U5 = 28;
        ID_V = 12;
        // The suffix-0 run counts up from ID_j0 at 0 through ID_z0 at 16 and ID_A0 at 17, reaching
        // ID_U0 at 37. ID_V0 then skips to 39, and there is no ID_Y0. ID_Z0 is also 0, and ID_a0
        // to ID_d0 repeat 17 to 20, the same values as ID_A0 to ID_D0.
        ID_V0 = 39;
        ID_V2 = 4;
        ID_V5 = 29;
        ID_W = 13;
        ID_W0 = 40;
        // In the shorter run ID_S2 to ID_Z2, ID_V2 is 4 and ID_W2 is 6, so none of those eight
        // names holds 5.
        ID_W2 = 6;
        ID_W5 = 30;
        ID_X = 14;
        ID_X0 = 41;
        ID_X2 = 7;
        ID_X5 = 31;
        ID_Y = 15;
        ID_Y2 = 8;
        ID_Y5 = 32;
        ID_Z = 16;
        ID_Z0 = 0;
        ID_Z2 = 9;
        ID_Z5 = 33;
        ID_a0 = 17;
        ID_a1 = 1;
        ID_a6 = 34;
        ID_b0 = 18;
        ID_b1 = 2;
        ID_b3 = 0;
        ID_b6 = 35;
        ID_c0 = 19;
        ID_c1 = 3;
        ID_c3 = 1;
        // Two suffix-5 runs overlap. The first: ID_c5 to ID_m5 count 0 to 10, then ID_n5 is 12 and
        // ID_o5 is 14. The second: ID_q5 and ID_s5 are both 0, ID_t5 to ID_z5 go from 1 to 7, and
        // ID_A5 to ID_Z5 continue from 8 to 33. As a result ID_k5 and ID_A5 are both 8, and ID_n5
        // and ID_E5 are both 12.
        ID_c5 = 0;
        ID_c6 = 36;
        ID_d0 = 20;
        ID_d1 = 4;
        ID_d3 = 2;
        ID_d5 = 1;
        ID_d6 = 37;
        ID_e1 = 5;
        ID_e3 = 3;
        ID_e5 = 2;
        ID_e6 = 38;
        ID_f1 = 6;
        ID_f3 = 4;
        ID_f5 = 3;
        ID_f6 = 39;
        ID_g2 = 0;
        ID_g3 = 5;
        ID_g5 = 4;
        ID_g6 = 40;
        ID_h2 = 1;
        ID_h3 = 6;
        ID_h5 = 5;
        ID_h6 = 41;
        ID_i1 = 0;
        ID_i3 = 7;
        ID_i5 = 6;
        ID_i6 = 42;
        ID_j0 = 0;
        ID_j1 = 1;
        ID_j3 = 8;
        ID_j5 = 7;
        ID_j6 = 43;
        ID_k0 = 1;
        ID_k3 = 9;
        ID_k5 = 8;
        ID_k6 = 44;
        ID_l0 = 2;
        ID_l1 = 0;
        ID_l4 = 0;
        ID_l5 = 9;
        ID_l6 = 45;
        ID_m0 = 3;
        ID_m1 = 1;
        ID_m2 = 0;
        ID_m5 = 10;
        ID_m6 = 46;
        ID_n = 0;
        ID_n0 = 4;
        ID_n1 = 2;
        ID_n2 = 1;
        ID_n3 = 0;
        ID_n5 = 12;
        ID_n6 = 47;
        ID_o = 1;
        ID_o0 = 5;
        ID_o2 = 2;
        ID_o3 = 1;
        ID_o5 = 14;
        ID_o6 = 48;
        ID_p = 2;
        ID_p0 = 6;
        ID_p2 = 3;
        ID_p3 = 2;
        ID_p6 = 49;
        ID_q0 = 7;
        ID_q2 = 4;
        ID_q3 = 3;
        ID_q5 = 0;
        ID_q6 = 50;
        ID_r0 = 8;
        ID_r2 = 5;
        ID_r3 = 4;
        ID_r4 = 0;
        ID_r6 = 51;
        ID_s0 = 9;
        // In the run ID_n3 to ID_w3, ID_r3 is 4 and ID_s3 is 6, so none of those names holds 5.
        // ID_g3, in the separate run ID_b3 to ID_k3, does hold 5.
        ID_s3 = 6;
        ID_s5 = 0;
        ID_s6 = 52;
        ID_t0 = 10;
        ID_t2 = 0;
        ID_t3 = 7;
        ID_t5 = 1;
        ID_t6 = 53;
        ID_u0 = 11;
        ID_u2 = 1;
        ID_u3 = 8;
        // The suffix-4 names form two runs that both span 0 to 9. ID_u4 to ID_z4 count 0 to 5 and
        // carry on into ID_A4 to ID_D4 at 6 to 9. ID_I4 to ID_R4 count 0 to 9 on their own. ID_l4
        // and ID_r4 stand alone at 0.
        ID_u4 = 0;
        ID_u5 = 2;
        ID_u6 = 54;
        ID_v0 = 12;
        ID_v2 = 2;
        ID_v3 = 9;
        ID_v4 = 1;
        ID_v5 = 3;
        ID_v6 = 55;
        ID_w0 = 13;
        ID_w2 = 3;
        ID_w3 = 10;
        ID_w4 = 2;
        ID_w5 = 4;
        ID_w6 = 56;
        ID_x0 = 14;
        ID_x2 = 4;
        ID_x4 = 3;
        ID_x5 = 5;
        // ID_w6 is 56, so this assignment is where the suffix-6 run steps over 57 and 58.
        ID_x6 = 59;
        ID_y = 1;
        ID_y0 = 15;
        ID_y2 = 5;
        ID_y4 = 4;
        ID_y5 = 6;
        ID_y6 = 60;
        ID_z = 2;
        ID_z0 = 16;
        ID_z2 = 6;
        ID_z4 = 5;
        ID_z5 = 7;
        ID_z6 = 61;
        // Each array below comes from its own array-creation expression, so every name gets a
        // distinct object even when contents match another. This one holds 29 values in ascending
        // order, at positions 0 to 28. Ascending order is what Arrays.binarySearch needs. Reading
        // position 29 or beyond throws ArrayIndexOutOfBoundsException.
        STYLEABLE_a = new int[]{2130968650, 2130968657, 2130968658, 2130968863, 2130968864, 2130968865, 2130968866, 2130968867, 2130968868, 2130968906, 2130968927, 2130968928, 2130968962, 2130969084, 2130969091, 2130969097, 2130969098, 2130969102, 2130969121, 2130969143, 2130969277, 2130969406, 2130969461, 2130969469, 2130969470, 2130969596, 2130969600, 2130969729, 2130969743};
        // A one-element array, so its only valid position is 0. The same value 16842931 also opens
        // STYLEABLE_x1, STYLEABLE_e2 and STYLEABLE_e4. Those are separate arrays, so writing to
        // one leaves the others unchanged.
        STYLEABLE_b = new int[]{16842931};
        STYLEABLE_c = new int[]{16843071};
        // new int[0] gives a zero-length array, not null. Its length is 0 and a loop over it runs
        // zero times, but any index, even 0, throws ArrayIndexOutOfBoundsException. STYLEABLE_q is
        // built the same way, so d == q is false while Arrays.equals(d, q) is true.
        STYLEABLE_d = new int[0];
        STYLEABLE_e = new int[]{2130968650, 2130968657, 2130968799, 2130969084, 2130969600, 2130969743};
        STYLEABLE_f = new int[]{2130968988, 2130969127};
        STYLEABLE_g = new int[]{16842994, 2130968713, 2130968716, 2130969266, 2130969267, 2130969401, 2130969539, 2130969545};
        // STYLEABLE_U4 receives the same six values in the same order, but as a different array.
        // So == between the two is false and Arrays.equals is true.
        STYLEABLE_h = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        // 16843161 is at position 1 here, at position 0 in STYLEABLE_j, and is the only entry of
        // STYLEABLE_V4. A value does not keep one position across arrays, so its position must be
        // found in the array actually in hand.
        STYLEABLE_i = new int[]{16842960, 16843161};
        STYLEABLE_j = new int[]{16843161, 16843849, 16843850, 16843851};
        STYLEABLE_k = new int[]{16842964, 16843919, 16844096, 2130968962, 2130968989, 2130969256, 2130969257, 2130969586};
        STYLEABLE_l = new int[]{2130969577, 2130969578, 2130969582, 2130969583};
        STYLEABLE_m = new int[]{2130969251, 2130969252, 2130969253};
        STYLEABLE_q = new int[0];
        STYLEABLE_r = new int[]{16843033, 2130969567, 2130969727, 2130969728};
        STYLEABLE_s = new int[]{16843074, 2130969723, 2130969724, 2130969725};
        STYLEABLE_t = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
        // 22 values at positions 0 to 21, in ascending order. The one eight-digit value comes
        // first and the ten-digit values follow.
        STYLEABLE_u = new int[]{16842804, 2130968644, 2130968645, 2130968646, 2130968647, 2130968648, 2130968943, 2130968944, 2130968945, 2130968946, 2130968948, 2130968949, 2130968950, 2130968951, 2130968966, 2130969022, 2130969060, 2130969069, 2130969170, 2130969259, 2130969642, 2130969697};
        // Also ascending: the two eight-digit values 16842839 and 16842926 take positions 0 and 1,
        // and the ten-digit values follow. These come in runs of consecutive numbers, such as
        // 2130968579 to 2130968591 and then 2130968593 to 2130968611, with 2130968592 absent.
        STYLEABLE_v = new int[]{16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968616, 2130968621, 2130968622, 2130968623, 2130968624, 2130968643, 2130968686, 2130968705, 2130968706, 2130968707, 2130968708, 2130968709, 2130968718, 2130968719, 2130968745, 2130968756, 2130968812, 2130968813, 2130968814, 2130968816, 2130968817, 2130968818, 2130968819, 2130968837, 2130968839, 2130968850, 2130968878, 2130968924, 2130968925, 2130968926, 2130968933, 2130968938, 2130968955, 2130968956, 2130968959, 2130968960, 2130968961, 2130969097, 2130969115, 2130969262, 2130969263, 2130969264, 2130969265, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969432, 2130969433, 2130969434, 2130969460, 2130969462, 2130969478, 2130969480, 2130969481, 2130969482, 2130969508, 2130969511, 2130969512, 2130969513, 2130969555, 2130969556, 2130969607, 2130969665, 2130969667, 2130969668, 2130969669, 2130969671, 2130969672, 2130969673, 2130969674, 2130969685, 2130969686, 2130969746, 2130969747, 2130969749, 2130969750, 2130969802, 2130969816, 2130969817, 2130969818, 2130969819, 2130969820, 2130969821, 2130969822, 2130969823, 2130969824, 2130969825};
        STYLEABLE_w = new int[]{2130968651, 2130968661, 2130968662, 2130968664, 2130968665, 2130968666, 2130969099, 2130969100, 2130969330, 2130969413, 2130969800, 2130969801};
        STYLEABLE_x = new int[]{16843065, 2130969089, 2130969122, 2130969344, 2130969529, 2130969531, 2130969758, 2130969761, 2130969766};
        STYLEABLE_G = new int[]{2130968659, 2130968962, 2130969006, 2130969007, 2130969008, 2130969009, 2130969010, 2130969011, 2130969012, 2130969092, 2130969339, 2130969405, 2130969425, 2130969427, 2130969428, 2130969492};
        STYLEABLE_H = new int[]{16843072, 2130969137};
        STYLEABLE_I = new int[]{16843039, 16843040, 16843840, 2130968659, 2130968673, 2130968674, 2130968675, 2130968676, 2130968677, 2130968679, 2130968680, 2130968681, 2130969075, 2130969282, 2130969283, 2130969284, 2130969425, 2130969427, 2130969428, 2130969431, 2130969517, 2130969525};
        STYLEABLE_e0 = new int[]{2130968627};
        STYLEABLE_f0 = new int[]{2130969477, 2130969528};
        STYLEABLE_g0 = new int[]{16843071, 16843072, 2130968722, 2130968723, 2130968724, 2130968726, 2130968727, 2130968728, 2130968869, 2130968870, 2130968872, 2130968873, 2130968875};
        STYLEABLE_h0 = new int[]{16843016, 2130968742, 2130968743, 2130968744};
        STYLEABLE_i0 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968748, 2130968749, 2130968753, 2130968754, 2130968757, 2130968758, 2130968759, 2130968761, 2130968762, 2130968763, 2130968764, 2130968765, 2130968766, 2130968767, 2130968772, 2130968773, 2130968774, 2130968776, 2130968792, 2130968793, 2130968794, 2130968795, 2130968796, 2130968797, 2130968798, 2130968976, 2130969090, 2130969103, 2130969107, 2130969495, 2130969517, 2130969525, 2130969536, 2130969687, 2130969702};
        STYLEABLE_Y0 = new int[]{2130968747, 2130968768, 2130968769, 2130968770, 2130969514, 2130969546, 2130969547};
        STYLEABLE_g1 = new int[]{2130969123, 2130969125, 2130969126};
        STYLEABLE_h1 = new int[]{2130968788, 2130968791};
        STYLEABLE_k1 = new int[]{2130968789, 2130969313, 2130969515};
        STYLEABLE_o1 = new int[]{2130968803, 2130968804, 2130968805, 2130968876, 2130968991, 2130968992, 2130968993, 2130968994, 2130968995, 2130968996, 2130968997, 2130968998, 2130969005, 2130969071, 2130969334, 2130969503, 2130969505, 2130969587, 2130969729, 2130969731, 2130969732, 2130969739, 2130969742, 2130969745};
        STYLEABLE_p1 = new int[]{2130969181, 2130969182};
        STYLEABLE_q1 = new int[]{16843173, 16843551, 16844359, 2130968628, 2130969166};
        STYLEABLE_r1 = new int[]{16843015, 2130968710, 2130968720, 2130968721};
        // 2130969183 is at position 55 here, because 55 values precede it. Those are 27
        // eight-digit values (13 up to 16843072, the ten from 16843551 to 16843560, then 16843701,
        // 16843702, 16843770 and 16843840), followed by 28 ten-digit values through 2130969080.
        STYLEABLE_s1 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968632, 2130968633, 2130968668, 2130968669, 2130968670, 2130968741, 2130968858, 2130968859, 2130968942, 2130969040, 2130969041, 2130969042, 2130969043, 2130969044, 2130969045, 2130969046, 2130969047, 2130969048, 2130969049, 2130969050, 2130969051, 2130969052, 2130969054, 2130969055, 2130969056, 2130969057, 2130969058, 2130969080, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969230, 2130969231, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969244, 2130969255, 2130969395, 2130969396, 2130969440, 2130969447, 2130969453, 2130969472, 2130969473, 2130969474, 2130969769, 2130969771, 2130969773, 2130969807};
        STYLEABLE_t1 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968668, 2130968669, 2130968670, 2130968741, 2130968780, 2130968781, 2130968782, 2130968783, 2130968784, 2130968855, 2130968858, 2130968859, 2130969040, 2130969041, 2130969042, 2130969043, 2130969044, 2130969045, 2130969046, 2130969047, 2130969048, 2130969049, 2130969050, 2130969051, 2130969052, 2130969054, 2130969055, 2130969056, 2130969057, 2130969058, 2130969080, 2130969174, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969230, 2130969231, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969244, 2130969249, 2130969255};
        STYLEABLE_u1 = new int[]{2130968861, 2130969452};
        // The same 2130969183 sits at position 59 here, four places later than in STYLEABLE_s1.
        // The extra four are 16843189, 16843190, 2130968854 and 2130968922, which this list has
        // before it. This list also lacks 2130969201 and 2130969224, which STYLEABLE_s1 contains,
        // so later shared values shift by different amounts.
        STYLEABLE_v1 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968632, 2130968633, 2130968668, 2130968669, 2130968670, 2130968741, 2130968854, 2130968858, 2130968859, 2130968922, 2130968942, 2130969040, 2130969041, 2130969042, 2130969043, 2130969044, 2130969045, 2130969046, 2130969047, 2130969048, 2130969049, 2130969050, 2130969051, 2130969052, 2130969054, 2130969055, 2130969056, 2130969057, 2130969058, 2130969080, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969225, 2130969226, 2130969227, 2130969228, 2130969230, 2130969231, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969244, 2130969255, 2130969395, 2130969396, 2130969440, 2130969447, 2130969453, 2130969474, 2130969771, 2130969773};
        STYLEABLE_w1 = new int[]{2130969165, 2130969585};
        STYLEABLE_x1 = new int[]{16842931, 2130969178, 2130969179, 2130969180, 2130969229, 2130969242, 2130969243};
        STYLEABLE_y1 = new int[]{2130968641, 2130968900, 2130968901, 2130968902, 2130968903, 2130968904, 2130968905, 2130968907, 2130968908, 2130968909, 2130969341};
        STYLEABLE_z1 = new int[]{2130968639, 2130968640, 2130968667, 2130968811, 2130968947, 2130969074, 2130969554, 2130969708};
        STYLEABLE_A1 = new int[]{2130968962};
        STYLEABLE_B1 = new int[]{2130968802, 2130968962, 2130968999, 2130969090, 2130969536, 2130969540};
        STYLEABLE_C1 = new int[]{2130968671, 2130968672};
        STYLEABLE_F1 = new int[]{16842766, 2130968659, 2130968660, 2130968685, 2130968962, 2130968976, 2130969013, 2130969014, 2130969090, 2130969101, 2130969332, 2130969467, 2130969495, 2130969517, 2130969525, 2130969536, 2130969797};
        STYLEABLE_G1 = new int[]{2130968671};
        STYLEABLE_I1 = new int[]{2130969154, 2130969260};
        // Seven consecutive values from 2130969061 to 2130969067, so each entry equals 2130969061
        // plus its position. STYLEABLE_k2 (2130969285 to 2130969290) and STYLEABLE_V3 (2130969348
        // to 2130969353) follow the same pattern with six entries each.
        STYLEABLE_L1 = new int[]{2130969061, 2130969062, 2130969063, 2130969064, 2130969065, 2130969066, 2130969067};
        STYLEABLE_M1 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969059, 2130969068, 2130969069, 2130969070, 2130969778};
        STYLEABLE_N1 = new int[]{16843017, 16843264, 2130969072};
        // STYLEABLE_S1 below is this list without its middle value 16842960. So 16842961 is at
        // position 2 here but at position 1 there, while 16842755 is at position 0 in both.
        STYLEABLE_R1 = new int[]{16842755, 16842960, 16842961};
        STYLEABLE_S1 = new int[]{16842755, 16842961};
        STYLEABLE_T1 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        STYLEABLE_U1 = new int[]{16843173, 16844052};
        STYLEABLE_V1 = new int[]{2130968630, 2130968682, 2130968704, 2130968877, 2130968897, 2130969116, 2130969117, 2130969118, 2130969119, 2130969423, 2130969497, 2130969498, 2130969500, 2130969809};
        // These seven values appear, in the same order, as a contiguous stretch of STYLEABLE_I
        // starting at its value 2130969282. STYLEABLE_I has 13 entries before that stretch, so
        // position k here matches position k + 13 there; for example, 2130969425 is at 3 here and
        // 16 there.
        STYLEABLE_W1 = new int[]{2130969282, 2130969283, 2130969284, 2130969425, 2130969427, 2130969428, 2130969431};
        STYLEABLE_X1 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968899, 2130969073, 2130969395, 2130969397, 2130969769, 2130969771, 2130969773};
        // Shares its first 16 values (positions 0 to 15) with STYLEABLE_a2, and both lists hold 21
        // entries. After that they differ: this list ends with 2130969811 to 2130969815, and
        // STYLEABLE_a2 with 2130969810 to 2130969814. So 2130969811 is at position 16 here and 17
        // there.
        STYLEABLE_Y1 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968899, 2130969073, 2130969395, 2130969397, 2130969771, 2130969773, 2130969811, 2130969812, 2130969813, 2130969814, 2130969815};
        STYLEABLE_Z1 = new int[]{2130968899, 2130968942, 2130969073, 2130969163, 2130969397, 2130969440, 2130969442, 2130969443, 2130969444, 2130969445, 2130969548, 2130969771};
        STYLEABLE_a2 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968899, 2130969073, 2130969395, 2130969397, 2130969771, 2130969773, 2130969810, 2130969811, 2130969812, 2130969813, 2130969814};
        STYLEABLE_b2 = new int[]{2130969073, 2130969397, 2130969398, 2130969399, 2130969415, 2130969417, 2130969418, 2130969775, 2130969776, 2130969777, 2130969804, 2130969805, 2130969806};
        STYLEABLE_c2 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968668, 2130968669, 2130968670, 2130968741, 2130968858, 2130968859, 2130969080, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969230, 2130969231, 2130969235, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969244, 2130969255, 2130969331, 2130969336, 2130969343, 2130969347};
        STYLEABLE_d2 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130968928, 2130968936, 2130969337, 2130969535};
        STYLEABLE_e2 = new int[]{16842931, 16842996, 16842997, 16843137};
        STYLEABLE_f2 = new int[]{2130969120, 2130969124};
        STYLEABLE_i2 = new int[]{16843436, 16843437};
        STYLEABLE_j2 = new int[]{2130968652, 2130968653, 2130968654, 2130968655};
        STYLEABLE_k2 = new int[]{2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290};
        STYLEABLE_l2 = new int[]{16843296, 16843916, 2130969541, 2130969542, 2130969543, 2130969544};
        STYLEABLE_s2 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968659, 2130968660, 2130968885, 2130968962, 2130969102, 2130969104, 2130969105, 2130969106, 2130969108, 2130969109, 2130969495, 2130969517, 2130969525, 2130969588, 2130969589, 2130969744};
        STYLEABLE_N2 = new int[]{2130968746, 2130969514, 2130969547};
        STYLEABLE_R2 = new int[]{16843277, 2130968912, 2130968913, 2130968914, 2130968915, 2130969411, 2130969479, 2130969826, 2130969827, 2130969828};
        STYLEABLE_a3 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969135, 2130969147, 2130969148, 2130969155, 2130969156, 2130969160};
        STYLEABLE_l3 = new int[]{16843237, 2130968725, 2130968748, 2130968750, 2130968751, 2130968752, 2130968753, 2130969495, 2130969517, 2130969525, 2130969579, 2130969588, 2130969589};
        STYLEABLE_m3 = new int[]{16843015, 2130968710, 2130968712, 2130968714, 2130968715, 2130968720, 2130968740, 2130968755, 2130968978, 2130968984, 2130969798};
        STYLEABLE_x3 = new int[]{2130969580, 2130969581};
        STYLEABLE_y3 = new int[]{2130968929, 2130968934, 2130968935, 2130968937, 2130969171};
        // Both values also occur in STYLEABLE_m3, at positions 5 and 10 there. The value
        // 2130969798 on its own makes up STYLEABLE_Y4.
        STYLEABLE_z3 = new int[]{2130968720, 2130969798};
        // This pair also appears side by side in STYLEABLE_I, STYLEABLE_i0, STYLEABLE_F1,
        // STYLEABLE_s2, STYLEABLE_l3, STYLEABLE_e4, STYLEABLE_E4, STYLEABLE_H4 and STYLEABLE_r5.
        // In each it sits at positions set by that array's other values.
        STYLEABLE_C3 = new int[]{2130969517, 2130969525};
        STYLEABLE_F3 = new int[]{2130969711, 2130969712, 2130969713, 2130969762, 2130969763, 2130969764};
        // STYLEABLE_K3 differs from this list only at position 0, where it has 16842804 and this
        // list has 16843958. Positions 1 and 2 hold the same values in both.
        STYLEABLE_G3 = new int[]{16843958, 16844159, 2130969259};
        STYLEABLE_K3 = new int[]{16842804, 16844159, 2130969259};
        STYLEABLE_O3 = new int[]{2130968790, 2130969164};
        STYLEABLE_R3 = new int[]{2130969278, 2130969280, 2130969405, 2130969597, 2130969730};
        STYLEABLE_S3 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
        STYLEABLE_T3 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968629, 2130968862, 2130969108, 2130969109, 2130969414, 2130969530, 2130969752};
        STYLEABLE_U3 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969466, 2130969590};
        STYLEABLE_V3 = new int[]{2130969348, 2130969349, 2130969350, 2130969351, 2130969352, 2130969353};
        STYLEABLE_W3 = new int[]{2130968632, 2130968633, 2130968942, 2130969394, 2130969396, 2130969440, 2130969472, 2130969473, 2130969474, 2130969771};
        STYLEABLE_X3 = new int[]{2130969416, 2130969419};
        STYLEABLE_Y3 = new int[]{2130968636, 2130968898, 2130969174, 2130969355, 2130969395, 2130969537};
        STYLEABLE_Z3 = new int[]{2130968916, 2130969175};
        STYLEABLE_a4 = new int[]{2130969639, 2130969640, 2130969641};
        STYLEABLE_b4 = new int[]{16843093, 16843097, 16843173, 2130969281, 2130969517};
        STYLEABLE_c4 = new int[]{2130968659, 2130968962, 2130969133, 2130969134, 2130969139, 2130969140, 2130969144, 2130969145, 2130969146, 2130969158, 2130969159, 2130969160, 2130969169, 2130969338};
        STYLEABLE_d4 = new int[]{2130969083, 2130969142, 2130969340, 2130969425, 2130969431};
        STYLEABLE_e4 = new int[]{16842931, 16842964, 16842973, 16843039, 2130968688, 2130968934, 2130968935, 2130968953, 2130968962, 2130969083, 2130969134, 2130969136, 2130969138, 2130969139, 2130969140, 2130969141, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969153, 2130969157, 2130969160, 2130969161, 2130969338, 2130969517, 2130969525, 2130969591, 2130969592, 2130969593, 2130969594, 2130969753};
        STYLEABLE_f4 = new int[]{2130968787, 2130969637};
        STYLEABLE_g4 = new int[]{2130968642, 2130968939, 2130968940, 2130968941, 2130969258, 2130969327, 2130969335, 2130969400, 2130969409, 2130969421, 2130969496, 2130969562, 2130969563, 2130969564, 2130969565, 2130969566, 2130969754, 2130969755, 2130969756};
        STYLEABLE_h4 = new int[]{16843126, 16843465, 2130969422};
        STYLEABLE_i4 = new int[]{2130969576};
        STYLEABLE_j4 = new int[]{16842972, 16843551, 2130969217, 2130969395, 2130969807};
        STYLEABLE_k4 = new int[]{2130969313};
        STYLEABLE_m4 = new int[]{2130969345, 2130969799};
        STYLEABLE_n4 = new int[]{2130969424, 2130969430};
        STYLEABLE_o4 = new int[]{16842948, 16842987, 16842993, 2130969015, 2130969016, 2130969017, 2130969018, 2130969019, 2130969176, 2130969494, 2130969553, 2130969568};
        STYLEABLE_p4 = new int[]{2130969128};
        STYLEABLE_q4 = new int[]{2130968678};
        STYLEABLE_s4 = new int[]{16842970, 16843039, 16843296, 16843364, 2130968792, 2130968853, 2130968918, 2130969076, 2130969110, 2130969173, 2130969475, 2130969476, 2130969506, 2130969507, 2130969595, 2130969604, 2130969808};
        // Ten values from 2130968880 to 2130968890, with 2130968885 absent. Position k holds
        // 2130968880 + k for k up to 4, and 2130968881 + k from position 5 on.
        STYLEABLE_t4 = new int[]{2130968880, 2130968881, 2130968882, 2130968883, 2130968884, 2130968886, 2130968887, 2130968888, 2130968889, 2130968890};
        STYLEABLE_E4 = new int[]{2130968869, 2130968870, 2130968871, 2130968872, 2130968873, 2130968874, 2130968875, 2130969517, 2130969525, 2130969588, 2130969589};
        STYLEABLE_F4 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130969081, 2130969082, 2130969167, 2130969168, 2130969709, 2130969710, 2130969714, 2130969715, 2130969716, 2130969720, 2130969721, 2130969722, 2130969726, 2130969758, 2130969759, 2130969760, 2130969765};
        STYLEABLE_G4 = new int[]{2130969550, 2130969551, 2130969552};
        STYLEABLE_H4 = new int[]{16843039, 2130968613, 2130968634, 2130968656, 2130968659, 2130968660, 2130968962, 2130969328, 2130969517, 2130969525};
        STYLEABLE_S4 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969461};
        STYLEABLE_T4 = new int[]{16842960, 2130968860};
        // A second, independent array with the same six values as STYLEABLE_h. Sorting, filling or
        // editing either one leaves the other unchanged.
        STYLEABLE_U4 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        STYLEABLE_V4 = new int[]{16843161};
        STYLEABLE_W4 = new int[]{2130968919};
        STYLEABLE_X4 = new int[]{16843044, 16843045, 16843074, 2130969538, 2130969561, 2130969605, 2130969606, 2130969608, 2130969717, 2130969718, 2130969719, 2130969757, 2130969767, 2130969768};
        STYLEABLE_Y4 = new int[]{2130969798};
        STYLEABLE_Z4 = new int[]{16842754, 16842994, 16843087};
        // 26 values. 2130969609 through 2130969630 fill positions 0 to 21, so position k there
        // holds 2130969609 + k. After that, 2130969631 and 2130969633 are absent, leaving
        // 2130969632, 2130969634, 2130969635 and 2130969636 at positions 22 to 25.
        STYLEABLE_a5 = new int[]{2130969609, 2130969610, 2130969611, 2130969612, 2130969613, 2130969614, 2130969615, 2130969616, 2130969617, 2130969618, 2130969619, 2130969620, 2130969621, 2130969622, 2130969623, 2130969624, 2130969625, 2130969626, 2130969627, 2130969628, 2130969629, 2130969630, 2130969632, 2130969634, 2130969635, 2130969636};
        STYLEABLE_b5 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969060, 2130969069, 2130969642, 2130969697};
        STYLEABLE_p5 = new int[]{2130969692};
        // 67 entries at positions 0 to 66, in ascending order. Seven eight-digit values come
        // first, then ten-digit values in runs. 2130969517 and 2130969525 sit at positions 57 and
        // 58.
        STYLEABLE_r5 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968693, 2130968694, 2130968695, 2130968696, 2130968697, 2130968698, 2130968699, 2130968700, 2130968701, 2130968702, 2130968703, 2130968891, 2130968892, 2130968893, 2130968894, 2130968895, 2130968896, 2130968968, 2130968969, 2130968970, 2130968971, 2130968972, 2130968973, 2130968979, 2130968980, 2130968981, 2130968982, 2130968983, 2130968985, 2130968986, 2130968990, 2130969085, 2130969086, 2130969087, 2130969088, 2130969093, 2130969094, 2130969095, 2130969096, 2130969435, 2130969436, 2130969437, 2130969438, 2130969439, 2130969449, 2130969450, 2130969451, 2130969463, 2130969464, 2130969465, 2130969517, 2130969525, 2130969571, 2130969572, 2130969573, 2130969574, 2130969575, 2130969601, 2130969602, 2130969603};
        STYLEABLE_F6 = new int[]{16842804, 2130968974, 2130968975};
        // 30 entries in ascending order. The six values 2130968863 to 2130968868 form a
        // consecutive block both here and in STYLEABLE_a, at positions 5 to 10 here and 3 to 8
        // there.
        STYLEABLE_J6 = new int[]{16842927, 16843072, 2130968711, 2130968800, 2130968801, 2130968863, 2130968864, 2130968865, 2130968866, 2130968867, 2130968868, 2130969277, 2130969279, 2130969329, 2130969338, 2130969403, 2130969404, 2130969461, 2130969596, 2130969598, 2130969599, 2130969729, 2130969733, 2130969734, 2130969735, 2130969736, 2130969737, 2130969738, 2130969740, 2130969741};
        STYLEABLE_K6 = new int[]{16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968659};
        STYLEABLE_L6 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969769};
        STYLEABLE_M6 = new int[]{16842960, 2130968649, 2130968856, 2130968857, 2130968957, 2130969175, 2130969392, 2130969440, 2130969569, 2130969770, 2130969772};
        STYLEABLE_N6 = new int[]{2130968860, 2130969488, 2130969489, 2130969490, 2130969491};
        STYLEABLE_O6 = new int[]{16842752, 16842970, 2130969426, 2130969429, 2130969707};
        STYLEABLE_P6 = new int[]{16842964, 2130968659, 2130968660};
        STYLEABLE_Q6 = new int[]{16842948};
        // The last assignment of the block. Once it completes, class initialization finishes and
        // every field above holds its final value. The three values here are all eight-digit, in
        // ascending order.
        STYLEABLE_R6 = new int[]{16842960, 16842994, 16842995};
    }
}
