/*
 * Runs a fixed straight-line boolean circuit over the fields of one shared state object, reading
 * and overwriting those fields in place. The constructors only store the state reference. permute
 * then performs about a thousand assignments with no loops, branches, shifts or arithmetic, so
 * each bit position of every result depends only on the same bit position of the inputs. Many
 * fields serve first as inputs, then as scratch temporaries, and finally hold new values, so the
 * order of the assignments carries the data flow: swapping two lines changes which value a later
 * line reads. Nothing is reset between calls, so each call continues from whatever the previous
 * call left in the state.
 */
package unnamed;

import com.google.android.gms.internal.f;

/**
 * Applies one fixed round of bitsliced boolean mixing to the fields of the
 * shared state object. The byte array arguments are not used.
 */
public final class BitslicePermutation implements BlockTransform {
    /**
     * The object whose fields permute reads and rewrites. The instance keeps no other data, so
     * every change permute makes lands on that object itself, and two transforms built on one
     * object act on the same fields.
     */
    final f state;

    /**
     * Stores the reference without copying, so all work in permute happens directly on the
     * caller's object.
     */
    private BitslicePermutation(f state) {
        this.state = state;
    }

    /**
     * Delegates to the private constructor, leaving the state reference as the only thing the
     * instance records.
     */
    public BitslicePermutation(f state, BlockParams p) {
        this(state);
    }

    /**
     * Returns nothing; the result is the set of state fields as they stand when the method ends. A
     * null state makes the very first field access throw NullPointerException before any field has
     * changed.
     */
    public void permute(byte[] key, byte[] block) {
        // aN becomes ((aR ^ aN) & ~br) ^ C. With aR=1, aN=0, br=0 and C=1, the bit is 1 after the
        // XOR, stays 1 under the mask, and ends as 1 ^ 1 = 0. br is read here before it is XORed
        // with new values further down, so this line sees the incoming br.
        this.state.aN = this.state.aR ^ this.state.aN;
		this.state.aN = this.state.aN & ~this.state.br;
		this.state.aN = this.state.C ^ this.state.aN;
		// ao becomes cv ^ (bt & ~(aN ^ ao)) and is folded into U. Everything from here until U is
		// next rebuilt uses this new U.
		this.state.ao = this.state.aN ^ this.state.ao;
		this.state.ao = this.state.bt & ~this.state.ao;
		this.state.ao = this.state.cv ^ this.state.ao;
		this.state.U = this.state.ao ^ this.state.U;
		// Builds a small set of masks from U and ci together with M. C = U & ci, and then aR = ci
		// & ~C reduces to ci & ~U: with U=1 and ci=1, C is 1 and aR is 0; with U=0 and ci=1, C is
		// 0 and aR is 1. cv, bt and aN are overwritten here, so their incoming values were
		// consumed only by the lines above.
		this.state.ao = this.state.U & ~this.state.ci;
		this.state.cv = this.state.M & this.state.ao;
		this.state.bt = this.state.M & ~this.state.U;
		this.state.aN = this.state.M & this.state.U;
		this.state.C = this.state.U & this.state.ci;
		this.state.aR = this.state.ci & ~this.state.C;
		this.state.bB = this.state.C ^ this.state.bB;
		this.state.aN = this.state.C ^ this.state.aN;
		// H must take aN & ay before the next line widens aN with ay. Reversing the two lines
		// would make H equal ay & (aN | ay), which is just ay.
		this.state.H = this.state.ay & this.state.aN;
		this.state.aN = this.state.aN | this.state.ay;
		this.state.cD = this.state.M & this.state.C;
		this.state.cD = this.state.U ^ this.state.cD;
		this.state.cD = this.state.cD | this.state.ay;
		// cr is XORed with C. Then aw and aH mix bB with ay & cr and with cr | ay respectively.
		// Since (ay & cr) ^ (ay | cr) equals ay ^ cr, aw and aH differ exactly where ay and cr
		// differ: with ay=1, cr=0 and bB=1, aw is 1 and aH is 0.
		this.state.cr = this.state.C ^ this.state.cr;
		this.state.aw = this.state.ay & this.state.cr;
		this.state.aw = this.state.bB ^ this.state.aw;
		this.state.aH = this.state.cr | this.state.ay;
		this.state.aH = this.state.bB ^ this.state.aH;
		// ag becomes ((ay & (U ^ ag)) ^ cr) & ~E, using the cr just updated. This is the last read
		// of that cr before cr is turned into a scratch value.
		this.state.ag = this.state.U ^ this.state.ag;
		this.state.ag = this.state.ay & this.state.ag;
		this.state.ag = this.state.cr ^ this.state.ag;
		this.state.ag = this.state.ag & ~this.state.E;
		// cr is reused as scratch holding U | ci. The masks for bB and cF that follow take M & cr
		// or M & ~cr from this wide value.
		this.state.cr = this.state.U | this.state.ci;
		this.state.bB = this.state.M & ~this.state.cr;
		this.state.bB = this.state.ci ^ this.state.bB;
		this.state.bB = this.state.ay & this.state.bB;
		this.state.cF = this.state.M & this.state.cr;
		this.state.cF = this.state.aR ^ this.state.cF;
		// aQ reads bp here while bp still holds its incoming value. bp is overwritten a few lines
		// below, and only the new bp is read after that.
		this.state.aQ = this.state.ay | this.state.cF;
		this.state.aQ = this.state.bp ^ this.state.aQ;
		this.state.bB = this.state.cF ^ this.state.bB;
		this.state.bB = this.state.bB & ~this.state.E;
		// cF takes M & cr before the next line narrows cr to (U | ci) & ~ci, which equals U & ~ci.
		// For U=1 and ci=1 the narrowed bit is 0 while the wide one was 1, so swapping these two
		// lines changes cF.
		this.state.cF = this.state.M & this.state.cr;
		this.state.cr = this.state.cr & ~this.state.ci;
		this.state.cF = this.state.cr ^ this.state.cF;
		this.state.cF = this.state.ay | this.state.cF;
		this.state.bp = this.state.M & ~this.state.cr;
		this.state.bp = this.state.ao ^ this.state.bp;
		this.state.bp = this.state.bp & ~this.state.ay;
		// aV = ci & ~U is folded into g. g & ~ay then feeds both av and aQ, each combined with a
		// different partner (bt for av, U for aQ) and widened by | E. av absorbs the earlier aQ
		// before aQ is rebuilt.
		this.state.aV = this.state.ci & ~this.state.U;
		this.state.g = this.state.aV ^ this.state.g;
		this.state.av = this.state.g & ~this.state.ay;
		this.state.av = this.state.bt ^ this.state.av;
		this.state.av = this.state.E | this.state.av;
		this.state.av = this.state.aQ ^ this.state.av;
		this.state.aQ = this.state.g & ~this.state.ay;
		this.state.aQ = this.state.U ^ this.state.aQ;
		this.state.aQ = this.state.E | this.state.aQ;
		// bt is rebuilt from cr, which now holds U & ~ci, and from M & aV. bp then becomes E | (bt
		// ^ bp).
		this.state.bt = this.state.M & this.state.aV;
		this.state.bt = this.state.cr ^ this.state.bt;
		this.state.bp = this.state.bt ^ this.state.bp;
		this.state.bp = this.state.E | this.state.bp;
		// cr is reused a third time, now as U ^ ci. cv, cD and ag each absorb it through a chain
		// of XORs, so ag ends up combining the masked term built above with cv and cD.
		this.state.cr = this.state.U ^ this.state.ci;
		this.state.cv = this.state.cr ^ this.state.cv;
		this.state.cD = this.state.cv ^ this.state.cD;
		this.state.ag = this.state.cD ^ this.state.ag;
		this.state.cD = this.state.M & ~this.state.cr;
		this.state.cD = this.state.aR ^ this.state.cD;
		this.state.cF = this.state.cD ^ this.state.cF;
		this.state.bp = this.state.cF ^ this.state.bp;
		// cF becomes ac & ~(aw ^ ((g ^ (ay & (ao ^ (M & ~cr)))) & ~E)). It overwrites the cF built
		// just above only after bp has absorbed that earlier value.
		this.state.cF = this.state.M & ~this.state.cr;
		this.state.cF = this.state.ao ^ this.state.cF;
		this.state.cF = this.state.ay & this.state.cF;
		this.state.cF = this.state.g ^ this.state.cF;
		this.state.cF = this.state.cF & ~this.state.E;
		this.state.cF = this.state.aw ^ this.state.cF;
		this.state.cF = this.state.ac & ~this.state.cF;
		// aw is rebuilt as bp ^ (ac & (aH ^ ((C ^ ((ao ^ (M & cr)) & ~ay)) & ~E))) and then XORed
		// into bz. The new bz feeds the masks for bN, aa, X, ai, by, bU, an and bQ below.
		this.state.aw = this.state.M & this.state.cr;
		this.state.aw = this.state.ao ^ this.state.aw;
		this.state.aw = this.state.aw & ~this.state.ay;
		this.state.aw = this.state.C ^ this.state.aw;
		this.state.aw = this.state.aw & ~this.state.E;
		this.state.aw = this.state.aH ^ this.state.aw;
		this.state.aw = this.state.aw & this.state.ac;
		this.state.aw = this.state.bp ^ this.state.aw;
		this.state.bz = this.state.aw ^ this.state.bz;
		// bN absorbs bN & bz and then aa, before aa is overwritten on the following lines. Moving
		// the aa update above this would feed the new aa into bN.
		this.state.bN = this.state.bN & this.state.bz;
		this.state.bN = this.state.aa ^ this.state.bN;
		this.state.aa = this.state.bz & this.state.bw;
		this.state.aa = this.state.aM ^ this.state.aa;
		// X is built from the incoming X and i through cf & (i ^ (bz & X)), from ai and bw through
		// bw ^ (bz | ai), and is finally XORed with M. ai, bw and i are read here and only then
		// overwritten from the new X, so this chain must finish first.
		this.state.X = this.state.bz & this.state.X;
		this.state.X = this.state.i ^ this.state.X;
		this.state.X = this.state.cf & this.state.X;
		this.state.ai = this.state.bz | this.state.ai;
		this.state.ai = this.state.bw ^ this.state.ai;
		this.state.X = this.state.ai ^ this.state.X;
		this.state.X = this.state.X ^ this.state.M;
		// Splits X against am into ai = X & am, i = X & ~am, aH = am & ~X and aw = X ^ am, plus bp
		// = am | X and aM = o & X. bw = am & ~ai reduces to am & ~X, the same value as aH. For X=1
		// and am=0: ai=0, i=1, bw=aH=0, aw=1 and bp=1.
		this.state.ai = this.state.X & this.state.am;
		this.state.bw = this.state.am & ~this.state.ai;
		this.state.i = this.state.X & ~this.state.am;
		this.state.aM = this.state.o & this.state.X;
		this.state.aw = this.state.X ^ this.state.am;
		this.state.bp = this.state.am | this.state.X;
		this.state.aH = this.state.am & ~this.state.X;
		// by is rebuilt as bN ^ (cf & ~(d ^ (bz & ~by))) and folded into y. The new y is then
		// combined with aI and S in the lines that follow.
		this.state.by = this.state.bz & ~this.state.by;
		this.state.by = this.state.d ^ this.state.by;
		this.state.by = this.state.cf & ~this.state.by;
		this.state.by = this.state.bN ^ this.state.by;
		this.state.y = this.state.by ^ this.state.y;
		// aI ^ (y | aI) reduces to y & ~aI: for y=1 and aI=0 it gives 1, and for y=1 and aI=1 it
		// gives 1 ^ 1 = 0. The result is then masked by ~S.
		this.state.by = this.state.y | this.state.aI;
		this.state.by = this.state.aI ^ this.state.by;
		this.state.by = this.state.by & ~this.state.S;
		this.state.bN = ~this.state.y;
		// d, ao, g and cD keep mixed forms of the new y: d = S | (aI & ~y), ao = aI ^ y, g = (aI ^
		// y) & S and cD = y | aI. The block built on cd further down reads them.
		this.state.d = this.state.aI & ~this.state.y;
		this.state.d = this.state.S | this.state.d;
		this.state.ao = this.state.aI ^ this.state.y;
		this.state.g = this.state.ao & this.state.S;
		this.state.cD = this.state.y | this.state.aI;
		// bU becomes an ^ (cf & ~(cm ^ (bU & bz))), where an = r ^ (bz & ~an). aP absorbs this
		// value, and afterwards bU and an both take aP & ~bs.
		this.state.bU = this.state.bU & this.state.bz;
		this.state.bU = this.state.cm ^ this.state.bU;
		this.state.bU = this.state.cf & ~this.state.bU;
		this.state.an = this.state.bz & ~this.state.an;
		this.state.an = this.state.r ^ this.state.an;
		this.state.bU = this.state.an ^ this.state.bU;
		this.state.aP = this.state.bU ^ this.state.aP;
		this.state.bU = this.state.aP & ~this.state.bs;
		this.state.an = this.state.aP & ~this.state.bs;
		// bQ follows the same shape as bU: bQ = aa ^ (cf & ~(cj ^ (bQ & bz))), and Q absorbs it.
		// aa here is the value rebuilt a few lines above from bz & bw, not the incoming aa.
		this.state.bQ = this.state.bQ & this.state.bz;
		this.state.bQ = this.state.cj ^ this.state.bQ;
		this.state.bQ = this.state.cf & ~this.state.bQ;
		this.state.bQ = this.state.aa ^ this.state.bQ;
		this.state.Q = this.state.bQ ^ this.state.Q;
		this.state.bQ = this.state.bu & ~this.state.Q;
		this.state.aa = ~this.state.Q;
		// cj collects ci, M & ~cr (cr now being U ^ ci), ay and bt. It flows through bB and cF
		// into br, so br from here on differs from the value that masked aN at the start of the
		// method.
		this.state.cj = this.state.M & ~this.state.cr;
		this.state.cj = this.state.ci ^ this.state.cj;
		this.state.cj = this.state.cj | this.state.ay;
		this.state.cj = this.state.bt ^ this.state.cj;
		this.state.bB = this.state.cj ^ this.state.bB;
		this.state.cF = this.state.bB ^ this.state.cF;
		this.state.br = this.state.cF ^ this.state.br;
		// From here br is the pivot. cB, cx, aS, bM, bI, aO, W, aK, cb, cA, ck, t, cg and aJ each
		// mix br in through &, & ~ or | and combine it with a partner field. cB reads cx before cx
		// is rebuilt on the next line, and aS reads bI before bI is rebuilt.
		this.state.cB = this.state.cB & ~this.state.br;
		this.state.cB = this.state.cx ^ this.state.cB;
		this.state.cx = this.state.br | this.state.aK;
		this.state.cx = this.state.bv ^ this.state.cx;
		this.state.cx = this.state.aT & ~this.state.cx;
		this.state.cx = this.state.a ^ this.state.cx;
		this.state.cx = this.state.cx | this.state.aF;
		this.state.aS = this.state.aS & ~this.state.br;
		this.state.aS = this.state.bI ^ this.state.aS;
		this.state.aS = this.state.aT & ~this.state.aS;
		this.state.bM = this.state.br & ~this.state.bM;
		this.state.bM = this.state.ch ^ this.state.bM;
		this.state.bI = this.state.aK & ~this.state.br;
		this.state.bI = this.state.ch ^ this.state.bI;
		this.state.aO = this.state.br | this.state.aO;
		this.state.aO = this.state.cy ^ this.state.aO;
		this.state.aO = this.state.aT & ~this.state.aO;
		this.state.aO = this.state.bM ^ this.state.aO;
		// W combines R ^ (br | W) masked by aT, XORs in bI, widens with aF and XORs in aO. bC
		// absorbs the result and then drives the block that splits bC against X, am, ai, bp, i and
		// o.
		this.state.W = this.state.br | this.state.W;
		this.state.W = this.state.R ^ this.state.W;
		this.state.W = this.state.W & this.state.aT;
		this.state.W = this.state.bI ^ this.state.W;
		this.state.W = this.state.W | this.state.aF;
		this.state.W = this.state.aO ^ this.state.W;
		this.state.bC = this.state.W ^ this.state.bC;
		// aO = X ^ (bC & ~X) reduces to X | bC: with X=0 and bC=1 it is 1, and with X=1 it is 1 ^
		// 0 = 1. W then becomes that value XORed with o & (aH ^ (bC & ~X)).
		this.state.W = this.state.bC & ~this.state.X;
		this.state.W = this.state.aH ^ this.state.W;
		this.state.W = this.state.o & this.state.W;
		this.state.aO = this.state.bC & ~this.state.X;
		this.state.aO = this.state.X ^ this.state.aO;
		this.state.W = this.state.aO ^ this.state.W;
		// bI = aw ^ (bC & ai), with aw still holding X ^ am, and aM absorbs it. R = bC & ~ai gives
		// bM = bI ^ (R & ~o), and R is then rebuilt as aO ^ (o | R).
		this.state.bI = this.state.bC & this.state.ai;
		this.state.bI = this.state.aw ^ this.state.bI;
		this.state.aM = this.state.bI ^ this.state.aM;
		this.state.R = this.state.bC & ~this.state.ai;
		this.state.bM = this.state.R & ~this.state.o;
		this.state.bM = this.state.bI ^ this.state.bM;
		this.state.R = this.state.o | this.state.R;
		this.state.R = this.state.aO ^ this.state.R;
		// aO = bp ^ (bC & ~bp) reduces to bp | bC and is then widened with o. bI takes i ^ (bC &
		// bp), reading bp before bp is rebuilt further down.
		this.state.aO = this.state.bC & ~this.state.bp;
		this.state.aO = this.state.bp ^ this.state.aO;
		this.state.aO = this.state.aO | this.state.o;
		this.state.bI = this.state.bC & this.state.bp;
		this.state.bI = this.state.i ^ this.state.bI;
		this.state.cy = this.state.bC & this.state.X;
		this.state.cy = this.state.aw ^ this.state.cy;
		// aw = am ^ (bC & ~am) reduces to am | bC, and ch adds bC & ~am & ~o to it. For am=0, bC=1
		// and o=0: aw is 1, the extra term is 1, so ch = 1 ^ 1 = 0.
		this.state.aw = this.state.bC & ~this.state.am;
		this.state.aw = this.state.am ^ this.state.aw;
		this.state.ch = this.state.bC & ~this.state.am;
		this.state.ch = this.state.ch & ~this.state.o;
		this.state.ch = this.state.aw ^ this.state.ch;
		this.state.aw = this.state.bC & this.state.ai;
		this.state.a = this.state.bC & this.state.aH;
		this.state.a = this.state.am ^ this.state.a;
		this.state.bv = this.state.bC & ~this.state.ai;
		this.state.bv = this.state.aH ^ this.state.bv;
		this.state.cF = this.state.bC & this.state.i;
		this.state.bB = this.state.bC & this.state.am;
		this.state.bB = this.state.i ^ this.state.bB;
		this.state.bB = this.state.bB & ~this.state.o;
		this.state.bB = this.state.cy ^ this.state.bB;
		// cy becomes a plain three-way XOR of X, bC and o. Its earlier value, aw ^ (bC & X), was
		// held only long enough to feed bB.
		this.state.cy = this.state.X ^ this.state.bC;
		this.state.cy = this.state.cy ^ this.state.o;
		this.state.bw = this.state.bw ^ this.state.bC;
		this.state.bw = this.state.o & ~this.state.bw;
		this.state.bw = this.state.aw ^ this.state.bw;
		this.state.bp = this.state.bC & ~this.state.bp;
		this.state.bp = this.state.o | this.state.bp;
		this.state.bp = this.state.a ^ this.state.bp;
		// ai is rebuilt last in this block because the lines above read the old ai through bC & ai
		// and bC & ~ai. After this, ai equals aw ^ (o & (am ^ (bC & ai))), with aw holding bC &
		// ai.
		this.state.ai = this.state.bC & this.state.ai;
		this.state.ai = this.state.am ^ this.state.ai;
		this.state.ai = this.state.o & this.state.ai;
		this.state.ai = this.state.aw ^ this.state.ai;
		// aK first absorbs br and feeds aS. It is then reused twice as scratch: once as s ^ (br |
		// cz), folded into bL, and once as cC ^ (cA & ~br), folded into ci. aK finally holds ~ci.
		this.state.aK = this.state.aK ^ this.state.br;
		this.state.aS = this.state.aK ^ this.state.aS;
		this.state.aK = this.state.br | this.state.cz;
		this.state.aK = this.state.s ^ this.state.aK;
		this.state.bL = this.state.aK ^ this.state.bL;
		this.state.bL = this.state.bL & ~this.state.aF;
		this.state.aK = this.state.cA & ~this.state.br;
		this.state.aK = this.state.cC ^ this.state.aK;
		this.state.ci = this.state.aK ^ this.state.ci;
		this.state.aK = ~this.state.ci;
		this.state.s = this.state.aJ & this.state.br;
		this.state.s = this.state.af ^ this.state.s;
		this.state.I = this.state.s ^ this.state.I;
		this.state.s = this.state.I & ~this.state.bu;
		this.state.a = this.state.bu & ~this.state.I;
		this.state.i = this.state.I & this.state.bu;
		this.state.cj = this.state.bu & ~this.state.i;
		this.state.bt = this.state.I ^ this.state.bu;
		this.state.r = this.state.bt & this.state.Q;
		this.state.cm = ~this.state.I;
		this.state.aR = this.state.I | this.state.bu;
		this.state.cv = this.state.aR & ~this.state.bu;
		// cA takes cC ^ (br & ~cA) here, reading cC before cC becomes be & ~aP two lines later. be
		// absorbs that cA, and cA is then reused as be & bs.
		this.state.cb = this.state.br | this.state.cb;
		this.state.cb = this.state.bk ^ this.state.cb;
		this.state.cb = this.state.cb & this.state.aT;
		this.state.cA = this.state.br & ~this.state.cA;
		this.state.cA = this.state.cC ^ this.state.cA;
		this.state.be = this.state.cA ^ this.state.be;
		this.state.cA = this.state.be & this.state.bs;
		this.state.cC = this.state.be & ~this.state.aP;
		// ck = cg ^ (br | ck) goes into bO, bO into bL, and bL into u. u is one of the two inputs
		// of the m/u table built further down.
		this.state.ck = this.state.br | this.state.ck;
		this.state.ck = this.state.cg ^ this.state.ck;
		this.state.bO = this.state.ck ^ this.state.bO;
		this.state.bL = this.state.bO ^ this.state.bL;
		this.state.u = this.state.bL ^ this.state.u;
		// t combines the incoming t with br, cz, aT, cB, aF and aS, and bF absorbs it. cz here is
		// still the incoming value, since cz is only rebuilt once A is known. t is then reused as
		// bF & y.
		this.state.t = this.state.t & this.state.br;
		this.state.t = this.state.cz ^ this.state.t;
		this.state.t = this.state.aT & ~this.state.t;
		this.state.t = this.state.cB ^ this.state.t;
		this.state.t = this.state.t & ~this.state.aF;
		this.state.t = this.state.aS ^ this.state.t;
		this.state.bF = this.state.t ^ this.state.bF;
		this.state.t = this.state.bF & this.state.y;
		// cg reads as before as is replaced by ~cx. cx takes in cb, its own value and U. cb and cg
		// are then reused as cx | S and cx & S.
		this.state.cg = this.state.cg & ~this.state.br;
		this.state.cg = this.state.as ^ this.state.cg;
		this.state.cb = this.state.cg ^ this.state.cb;
		this.state.cx = this.state.cb ^ this.state.cx;
		this.state.cx = this.state.cx ^ this.state.U;
		this.state.cb = this.state.cx | this.state.S;
		this.state.cg = this.state.cx & this.state.S;
		this.state.as = ~this.state.cx;
		// aJ = af ^ (br | aJ) goes into bT, and aJ is then reused as ~bT. af is the same value
		// read a few dozen lines above, since af is only rebuilt once A is ready.
		this.state.aJ = this.state.br | this.state.aJ;
		this.state.aJ = this.state.af ^ this.state.aJ;
		this.state.bT = this.state.aJ ^ this.state.bT;
		this.state.aJ = ~this.state.bT;
		// cr still holds U ^ ci computed before ci was updated, so the mask M & cr here uses the
		// older ci. U is replaced by C ^ (M & ~U) only after its last read as an input. The chain
		// ends with j absorbing ag ^ (ac & ~(H ^ cr)).
		this.state.cr = this.state.M & this.state.cr;
		this.state.cr = this.state.aV ^ this.state.cr;
		this.state.cr = this.state.ay & this.state.cr;
		this.state.U = this.state.M & ~this.state.U;
		this.state.U = this.state.C ^ this.state.U;
		this.state.cr = this.state.U ^ this.state.cr;
		this.state.cr = this.state.E | this.state.cr;
		this.state.H = this.state.U ^ this.state.H;
		this.state.cr = this.state.H ^ this.state.cr;
		this.state.cr = this.state.ac & ~this.state.cr;
		this.state.cr = this.state.ag ^ this.state.cr;
		this.state.j = this.state.cr ^ this.state.j;
		// cr serves as j | aL for ag = j ^ (bl | cr) and for H = cr & bi, and is then rebuilt as
		// ag ^ (bi & ~cr).
		this.state.cr = this.state.j | this.state.aL;
		this.state.ag = this.state.bl | this.state.cr;
		this.state.ag = this.state.j ^ this.state.ag;
		this.state.H = this.state.cr & this.state.bi;
		this.state.cr = this.state.bi & ~this.state.cr;
		this.state.cr = this.state.ag ^ this.state.cr;
		// ag = aL & ~j, so C = aL & ~ag reduces to aL & j: for aL=1 and j=1, ag is 0 and C is 1;
		// for aL=1 and j=0, ag is 1 and C is 0.
		this.state.ag = this.state.aL & ~this.state.j;
		this.state.C = this.state.aL & ~this.state.ag;
		this.state.bD = this.state.ag ^ this.state.bD;
		this.state.bD = this.state.bD & ~this.state.bi;
		this.state.bD = this.state.cc ^ this.state.bD;
		this.state.bo = this.state.ag ^ this.state.bo;
		// M = j & ~aL, so C = aL | M further down reduces to aL | j. ay starts as bo ^ (bi & ~M),
		// is folded into J, and is then reused as j ^ aL.
		this.state.M = this.state.j & ~this.state.aL;
		this.state.ay = this.state.bi & ~this.state.M;
		this.state.ay = this.state.bo ^ this.state.ay;
		this.state.J = this.state.ay ^ this.state.J;
		this.state.bX = this.state.M ^ this.state.bX;
		this.state.bX = this.state.bi & ~this.state.bX;
		this.state.bX = this.state.C ^ this.state.bX;
		this.state.bX = this.state.bE & ~this.state.bX;
		this.state.C = this.state.aL | this.state.M;
		this.state.ay = this.state.j ^ this.state.aL;
		// With ay = j ^ aL, ay ^ (ay & ~bl) reduces to ay & bl: for ay=1 and bl=0 it is 1 ^ 1 = 0.
		// That term is masked by bi, XORed with cc, complemented under the bE mask, XORed with cr
		// and widened by al to give bo.
		this.state.bo = this.state.ay & ~this.state.bl;
		this.state.bo = this.state.ay ^ this.state.bo;
		this.state.bo = this.state.bo & this.state.bi;
		this.state.bo = this.state.cc ^ this.state.bo;
		this.state.bo = this.state.bE & ~this.state.bo;
		this.state.bo = this.state.cr ^ this.state.bo;
		this.state.bo = this.state.al | this.state.bo;
		// bf absorbs ay. cr = bf ^ (bf & ~bi) then reduces to bf & bi, the same value cc gets on
		// the next line. bf is then rewritten as ag ^ (bi & ~bf).
		this.state.bf = this.state.ay ^ this.state.bf;
		this.state.cr = this.state.bf & ~this.state.bi;
		this.state.cr = this.state.bf ^ this.state.cr;
		this.state.cc = this.state.bf & this.state.bi;
		this.state.bf = this.state.bi & ~this.state.bf;
		this.state.bf = this.state.ag ^ this.state.bf;
		this.state.ag = this.state.bl | this.state.ay;
		this.state.ag = this.state.M ^ this.state.ag;
		this.state.ag = this.state.bi & ~this.state.ag;
		// M, H, bX and bo form an XOR chain that ends in A. A is the pivot for the next block,
		// which enumerates it against I, bu, Q, bF, cj, aR and bt.
		this.state.M = this.state.ay ^ this.state.bl;
		this.state.H = this.state.M ^ this.state.H;
		this.state.bX = this.state.H ^ this.state.bX;
		this.state.bo = this.state.bX ^ this.state.bo;
		this.state.A = this.state.bo ^ this.state.A;
		// Q must stay at its incoming value through this whole block. aV, cB, cz, cv, bO, bk, ck,
		// a, ca, au, bL and H all read Q, and Q is replaced by M ^ (aS & ~Q) only after the last
		// of them.
		this.state.bo = this.state.bF & ~this.state.A;
		this.state.H = this.state.A & this.state.aR;
		this.state.M = this.state.A & this.state.s;
		this.state.M = this.state.cv ^ this.state.M;
		this.state.aV = this.state.A & this.state.I;
		this.state.aV = this.state.bt ^ this.state.aV;
		this.state.aV = this.state.aV & this.state.Q;
		this.state.af = this.state.A ^ this.state.bF;
		this.state.aS = this.state.A & this.state.bu;
		this.state.aS = this.state.I ^ this.state.aS;
		this.state.cB = this.state.aS & ~this.state.Q;
		this.state.cz = this.state.A & ~this.state.I;
		this.state.cz = this.state.s ^ this.state.cz;
		this.state.cz = this.state.cz & ~this.state.Q;
		this.state.cv = this.state.A & ~this.state.cv;
		this.state.cv = this.state.a ^ this.state.cv;
		this.state.cv = this.state.cv & ~this.state.Q;
		this.state.s = this.state.A & ~this.state.i;
		this.state.s = this.state.aR ^ this.state.s;
		this.state.bL = this.state.A & this.state.bu;
		this.state.cB = this.state.bL ^ this.state.cB;
		this.state.bL = this.state.A & ~this.state.cj;
		this.state.bL = this.state.bt ^ this.state.bL;
		this.state.bO = this.state.Q | this.state.bL;
		this.state.ck = this.state.A & ~this.state.I;
		this.state.ck = this.state.bu ^ this.state.ck;
		this.state.bk = this.state.Q | this.state.ck;
		this.state.ck = this.state.Q | this.state.ck;
		this.state.a = this.state.A & this.state.a;
		this.state.a = this.state.Q | this.state.a;
		// ct = A & bF gives at = bF & ~ct, which reduces to bF & ~A. bx = A | bF gives aX = bx &
		// ~bF, which reduces to A & ~bF, the same as bJ. For A=1 and bF=0: ct=0, at=0, bx=1 and
		// aX=bJ=1.
		this.state.ct = this.state.A & this.state.bF;
		this.state.at = this.state.bF & ~this.state.ct;
		this.state.ba = this.state.bb & this.state.ct;
		this.state.bx = this.state.A | this.state.bF;
		this.state.aX = this.state.bx & ~this.state.bF;
		this.state.bJ = this.state.A & ~this.state.bF;
		this.state.bR = this.state.bb & this.state.bJ;
		this.state.bY = this.state.bb & this.state.bJ;
		this.state.ca = this.state.A & ~this.state.cj;
		this.state.ca = this.state.aR ^ this.state.ca;
		this.state.a = this.state.ca ^ this.state.a;
		this.state.bO = this.state.ca ^ this.state.bO;
		// ca = aR ^ (A & ~aR) reduces to A | aR before it is widened by Q and XORed with H. The
		// same shape appears below, where H = bu ^ (A & ~bu) becomes A | bu.
		this.state.ca = this.state.A & ~this.state.aR;
		this.state.ca = this.state.aR ^ this.state.ca;
		this.state.ca = this.state.Q | this.state.ca;
		this.state.ca = this.state.H ^ this.state.ca;
		this.state.H = this.state.A & ~this.state.cj;
		this.state.au = this.state.Q | this.state.H;
		this.state.au = this.state.bL ^ this.state.au;
		this.state.bk = this.state.H ^ this.state.bk;
		this.state.H = this.state.A & ~this.state.bt;
		this.state.bL = this.state.H & ~this.state.Q;
		this.state.bL = this.state.s ^ this.state.bL;
		this.state.r = this.state.H ^ this.state.r;
		this.state.H = this.state.A & ~this.state.bu;
		this.state.H = this.state.bu ^ this.state.H;
		this.state.H = this.state.H & ~this.state.Q;
		this.state.H = this.state.aS ^ this.state.H;
		this.state.aS = this.state.A & ~this.state.I;
		this.state.aS = this.state.bt ^ this.state.aS;
		this.state.ck = this.state.aS ^ this.state.ck;
		this.state.Q = this.state.aS & ~this.state.Q;
		this.state.Q = this.state.M ^ this.state.Q;
		this.state.cv = this.state.aS ^ this.state.cv;
		// aR is rebuilt as i ^ (A & aR) and goes into bQ, then is reused as j & ~bl. i is likewise
		// reused right after, as al | (cr ^ (bE & aR & bi)), with cr holding bf & bi.
		this.state.aR = this.state.A & this.state.aR;
		this.state.aR = this.state.i ^ this.state.aR;
		this.state.bQ = this.state.aR ^ this.state.bQ;
		this.state.aR = this.state.j & ~this.state.bl;
		this.state.i = this.state.aR & this.state.bi;
		this.state.i = this.state.bE & this.state.i;
		this.state.i = this.state.cr ^ this.state.i;
		this.state.i = this.state.al | this.state.i;
		// cr becomes j & aL for K, then ay ^ (j & ~bl) for ag. ag passes through bE, bf, al and bX
		// before E absorbs it.
		this.state.cr = this.state.j & this.state.aL;
		this.state.K = this.state.cr ^ this.state.K;
		this.state.K = this.state.K & this.state.bi;
		this.state.cr = this.state.j & ~this.state.bl;
		this.state.cr = this.state.ay ^ this.state.cr;
		this.state.ag = this.state.cr ^ this.state.ag;
		this.state.ag = this.state.bE & ~this.state.ag;
		this.state.ag = this.state.bf ^ this.state.ag;
		this.state.ag = this.state.al & this.state.ag;
		this.state.ag = this.state.bX ^ this.state.ag;
		this.state.E = this.state.ag ^ this.state.E;
		// Enumerates S against the new E: ag = S ^ E, bX = S & E, bf = S & ~E, ay = E & ~S, s = S
		// | E and bh = ~E. cr = (E | bf) & ~cx reduces to (E | S) & ~cx, and aS = E & ~ay reduces
		// to E & S. For S=1 and E=0: ag=1, bX=0, bf=1, ay=0, aS=0 and s=1.
		this.state.ag = this.state.S ^ this.state.E;
		this.state.bX = this.state.S & this.state.E;
		this.state.bf = this.state.S & ~this.state.E;
		this.state.cr = this.state.E | this.state.bf;
		this.state.cr = this.state.cr & ~this.state.cx;
		this.state.ay = this.state.E & ~this.state.S;
		this.state.aS = this.state.E & ~this.state.ay;
		this.state.M = this.state.aS & ~this.state.cx;
		this.state.bt = this.state.cx | this.state.aS;
		this.state.s = this.state.S | this.state.E;
		this.state.bh = ~this.state.E;
		// ar = C ^ (bl | j), with C holding aL | j from above. C is then rebuilt through bi, aR,
		// bE and bD, merged into i and folded into O, and i is reused as ~O.
		this.state.ar = this.state.bl | this.state.j;
		this.state.ar = this.state.C ^ this.state.ar;
		this.state.C = this.state.bi | this.state.ar;
		this.state.C = this.state.aR ^ this.state.C;
		this.state.C = this.state.bE & this.state.C;
		this.state.C = this.state.bD ^ this.state.C;
		this.state.i = this.state.C ^ this.state.i;
		this.state.O = this.state.i ^ this.state.O;
		this.state.i = ~this.state.O;
		// K takes ar, bE, cc (now ar ^ cc), al and J before m absorbs it. J here is the value
		// folded in from ay earlier, read just before J is rebuilt as K & ~bs.
		this.state.K = this.state.ar ^ this.state.K;
		this.state.K = this.state.bE & this.state.K;
		this.state.cc = this.state.ar ^ this.state.cc;
		this.state.K = this.state.cc ^ this.state.K;
		this.state.K = this.state.K & ~this.state.al;
		this.state.K = this.state.J ^ this.state.K;
		this.state.m = this.state.K ^ this.state.m;
		// Enumerates the new m against u: K = u & ~m, cc = m ^ u, ar = m & ~u, aR = u & m, bD =
		// ~m, and C = ar | u, which reduces to m | u. For m=1 and u=0: K=0, cc=1, ar=1, C=1 and
		// aR=0. K, cc, ar and aR are read again near the end of the method, once bK is known.
		this.state.K = this.state.u & ~this.state.m;
		this.state.J = this.state.K & ~this.state.bs;
		this.state.cc = this.state.m ^ this.state.u;
		this.state.ar = this.state.m & ~this.state.u;
		this.state.C = this.state.ar | this.state.u;
		this.state.bD = ~this.state.m;
		this.state.aR = this.state.u & this.state.m;
		// aN still holds the (C ^ (M & U)) | ay form from near the start of the method. Here it
		// absorbs the rebuilt U and mixes with aQ under ac and with av, and aj absorbs the result;
		// aj is the pivot for the next group.
		this.state.aN = this.state.U ^ this.state.aN;
		this.state.aQ = this.state.aN ^ this.state.aQ;
		this.state.aQ = this.state.ac & this.state.aQ;
		this.state.aQ = this.state.av ^ this.state.aQ;
		this.state.aj = this.state.aQ ^ this.state.aj;
		// aQ, av, aN, U, aU, aq and n each mix aj with one partner through aj & x or aj & ~x, then
		// fold in fields such as bG, N, b, bZ, aW, p, F or x. aN = N ^ (aj & ~N) reduces to aj |
		// N: for aj=1 and N=0 it is 1, and for aj=0 and N=1 it is 1 ^ 0 = 1.
		this.state.aQ = this.state.aj & ~this.state.aW;
		this.state.aQ = this.state.bG ^ this.state.aQ;
		this.state.av = this.state.aj & ~this.state.N;
		this.state.av = this.state.b ^ this.state.av;
		this.state.av = this.state.av & ~this.state.p;
		this.state.av = this.state.aD ^ this.state.av;
		this.state.aN = this.state.aj & ~this.state.N;
		this.state.aN = this.state.N ^ this.state.aN;
		this.state.aN = this.state.F | this.state.aN;
		this.state.U = this.state.aj & this.state.bG;
		this.state.U = this.state.N ^ this.state.U;
		this.state.aU = this.state.aj & this.state.cp;
		this.state.aU = this.state.bZ ^ this.state.aU;
		this.state.bj = this.state.aU ^ this.state.bj;
		this.state.aU = this.state.aj & ~this.state.bG;
		this.state.aU = this.state.b ^ this.state.aU;
		this.state.aq = this.state.aj & this.state.cp;
		this.state.aN = this.state.aq ^ this.state.aN;
		this.state.aN = this.state.x & this.state.aN;
		// U at this point holds N ^ (aj & bG) from a few lines up. aq consumes it here, and U is
		// immediately reused as bZ ^ (aj & ~aW).
		this.state.aq = this.state.aj & ~this.state.cE;
		this.state.aq = this.state.p | this.state.aq;
		this.state.aq = this.state.U ^ this.state.aq;
		this.state.U = this.state.aj & ~this.state.aW;
		this.state.U = this.state.bZ ^ this.state.U;
		this.state.n = this.state.aj & this.state.cp;
		this.state.n = this.state.aW ^ this.state.n;
		this.state.n = this.state.F | this.state.n;
		// cd absorbs bA ^ (aj & ~bV), and the following block enumerates cd against aI, y and S.
		// All of its inputs must be read before aI and cd themselves are rewritten at the end of
		// the block.
		this.state.bV = this.state.aj & ~this.state.bV;
		this.state.bV = this.state.bA ^ this.state.bV;
		this.state.cd = this.state.bV ^ this.state.cd;
		this.state.bV = this.state.cd & this.state.aI;
		this.state.bV = this.state.bV & ~this.state.y;
		this.state.bV = this.state.aI ^ this.state.bV;
		this.state.g = this.state.bV ^ this.state.g;
		this.state.bA = this.state.aI & ~this.state.cd;
		this.state.bA = this.state.bA & ~this.state.y;
		this.state.bA = this.state.aI ^ this.state.bA;
		// bH = cd & ~aI, and then bm = bH ^ (bH & ~y) reduces to bH & y: with bH=1 and y=0 the two
		// terms cancel to 0. by absorbs it, and bm and bH are reused as aI ^ (y | bH) and y | bH.
		this.state.bH = this.state.cd & ~this.state.aI;
		this.state.bm = this.state.bH & ~this.state.y;
		this.state.bm = this.state.bH ^ this.state.bm;
		this.state.by = this.state.bm ^ this.state.by;
		this.state.bm = this.state.y | this.state.bH;
		this.state.bm = this.state.aI ^ this.state.bm;
		this.state.bH = this.state.y | this.state.bH;
		// aB = ((cd | aI) ^ y) & S is later XORed with bc = aI ^ (cd & ~y). bW = bV ^ (S | bc)
		// reads bV before bV becomes aI ^ (bc & ~S).
		this.state.aB = this.state.cd | this.state.aI;
		this.state.aB = this.state.aB ^ this.state.y;
		this.state.aB = this.state.aB & this.state.S;
		this.state.bc = this.state.cd & ~this.state.y;
		this.state.bc = this.state.aI ^ this.state.bc;
		this.state.bW = this.state.S | this.state.bc;
		this.state.bW = this.state.bV ^ this.state.bW;
		this.state.bV = this.state.bc & ~this.state.S;
		this.state.bV = this.state.aI ^ this.state.bV;
		this.state.aB = this.state.bc ^ this.state.aB;
		this.state.bc = ~this.state.cd;
		// aC = cd ^ aI. cD absorbs it and then splits into ah = bH ^ (S | cD) and cD & ~S. bH is
		// then rebuilt from y | aC before q and the next bH read it.
		this.state.aC = this.state.cd ^ this.state.aI;
		this.state.cD = this.state.aC ^ this.state.cD;
		this.state.ah = this.state.S | this.state.cD;
		this.state.ah = this.state.bH ^ this.state.ah;
		this.state.cD = this.state.cD & ~this.state.S;
		this.state.bH = this.state.y | this.state.aC;
		this.state.bH = this.state.cd ^ this.state.bH;
		this.state.q = this.state.S | this.state.bH;
		this.state.q = this.state.aI ^ this.state.q;
		this.state.bH = this.state.S | this.state.bH;
		this.state.bH = this.state.bm ^ this.state.bH;
		// aI is overwritten here for the first time in this method: bm ^ (bm & ~S) reduces to bm &
		// S, where bm = aI ^ (y | aC) still used the incoming aI. Later reads of aI in the method
		// see this narrowed value.
		this.state.bm = this.state.y | this.state.aC;
		this.state.bm = this.state.aI ^ this.state.bm;
		this.state.aI = this.state.bm & ~this.state.S;
		this.state.aI = this.state.bm ^ this.state.aI;
		this.state.bm = this.state.aC ^ this.state.y;
		this.state.d = this.state.bm ^ this.state.d;
		this.state.bm = this.state.aC & ~this.state.y;
		this.state.bm = this.state.cd ^ this.state.bm;
		this.state.cD = this.state.bm ^ this.state.cD;
		// aC and cd are narrowed with S last: aC becomes ao ^ (aC & S) and cd becomes bA ^ (cd &
		// ~S), since most of the lines above read cd.
		this.state.aC = this.state.aC & this.state.S;
		this.state.aC = this.state.ao ^ this.state.aC;
		this.state.cd = this.state.cd & ~this.state.S;
		this.state.cd = this.state.bA ^ this.state.cd;
		// c absorbs cq ^ (aj & ~bS) and becomes the pivot for a long block that enumerates c
		// against bF, y, bT, bb, k, O and masks derived from A. The block ends with bE absorbing
		// the final c.
		this.state.bS = this.state.aj & ~this.state.bS;
		this.state.bS = this.state.cq ^ this.state.bS;
		this.state.c = this.state.bS ^ this.state.c;
		this.state.bS = this.state.bb & this.state.c;
		this.state.bS = this.state.af ^ this.state.bS;
		this.state.cq = this.state.bF & this.state.c;
		this.state.aX = this.state.c | this.state.aX;
		this.state.aX = this.state.bo ^ this.state.aX;
		this.state.bA = this.state.c & ~this.state.y;
		this.state.ao = this.state.bA ^ this.state.bF;
		this.state.bm = this.state.bF & this.state.bA;
		this.state.bm = this.state.bA ^ this.state.bm;
		this.state.bm = this.state.bm & this.state.bT;
		this.state.bA = this.state.bx & ~this.state.c;
		this.state.bA = this.state.bJ ^ this.state.bA;
		this.state.ax = this.state.c | this.state.at;
		this.state.ax = this.state.k & ~this.state.ax;
		this.state.ct = this.state.ct ^ this.state.c;
		this.state.ba = this.state.ct ^ this.state.ba;
		this.state.ba = this.state.k & ~this.state.ba;
		this.state.ba = this.state.bS ^ this.state.ba;
		// bS = bx ^ (c | bx) reduces to c & ~bx, with bx holding A | bF: for c=1 and A=bF=0 it
		// gives 1, and wherever bx is 1 it gives 0.
		this.state.bS = this.state.c | this.state.bx;
		this.state.bS = this.state.bx ^ this.state.bS;
		this.state.bR = this.state.bS ^ this.state.bR;
		this.state.bR = this.state.k & this.state.bR;
		// ct = c | y, so cn = ct ^ (bF & ~ct) reduces to ct | bF, and the later ct & ~y leaves c &
		// ~y. bm, bq, aZ and z read ct between these steps, so they see c | y.
		this.state.ct = this.state.c | this.state.y;
		this.state.cn = this.state.bF & ~this.state.ct;
		this.state.cn = this.state.ct ^ this.state.cn;
		this.state.cn = this.state.bT | this.state.cn;
		this.state.bm = this.state.ct ^ this.state.bm;
		this.state.bq = this.state.bF & this.state.ct;
		this.state.aZ = this.state.bT | this.state.ct;
		this.state.z = this.state.bF & this.state.ct;
		this.state.z = this.state.y ^ this.state.z;
		this.state.cn = this.state.z ^ this.state.cn;
		this.state.cn = this.state.cn & ~this.state.O;
		this.state.ct = this.state.ct & ~this.state.y;
		this.state.z = this.state.bo & ~this.state.c;
		this.state.z = this.state.af ^ this.state.z;
		this.state.bP = this.state.bb & ~this.state.z;
		this.state.az = this.state.bb & this.state.z;
		this.state.bd = ~this.state.c;
		this.state.cG = this.state.c | this.state.bx;
		this.state.cG = this.state.at ^ this.state.cG;
		this.state.cG = this.state.bb & this.state.cG;
		this.state.cG = this.state.aX ^ this.state.cG;
		// aX = bx ^ (c | bF), with bx holding A | bF. Wherever bF is 1 both sides are 1 and the
		// result is 0; where bF is 0 it is A ^ c. co is then bb & ~aX.
		this.state.aX = this.state.c | this.state.bF;
		this.state.aX = this.state.bx ^ this.state.aX;
		this.state.co = this.state.bb & ~this.state.aX;
		this.state.ak = this.state.y & ~this.state.c;
		this.state.cH = this.state.bF & this.state.ak;
		this.state.cH = this.state.cH & ~this.state.bT;
		this.state.cI = this.state.bT | this.state.ak;
		this.state.cI = this.state.ao ^ this.state.cI;
		this.state.ao = this.state.bF & this.state.ak;
		this.state.ak = this.state.ak & this.state.bT;
		this.state.cJ = this.state.bJ & ~this.state.c;
		this.state.cJ = this.state.k & ~this.state.cJ;
		this.state.cK = this.state.c ^ this.state.y;
		this.state.cL = this.state.cK & ~this.state.bT;
		this.state.cM = this.state.bF & ~this.state.cK;
		this.state.cM = this.state.y ^ this.state.cM;
		this.state.ak = this.state.cM ^ this.state.ak;
		this.state.ak = this.state.O | this.state.ak;
		this.state.ak = this.state.bm ^ this.state.ak;
		this.state.ao = this.state.cK ^ this.state.ao;
		this.state.cL = this.state.ao ^ this.state.cL;
		this.state.cL = this.state.cL & ~this.state.O;
		this.state.ao = this.state.bx & ~this.state.c;
		this.state.ao = this.state.af ^ this.state.ao;
		this.state.ao = this.state.bb & this.state.ao;
		this.state.ao = this.state.z ^ this.state.ao;
		this.state.ax = this.state.ao ^ this.state.ax;
		this.state.ax = this.state.I | this.state.ax;
		this.state.af = this.state.af & ~this.state.c;
		this.state.az = this.state.af ^ this.state.az;
		this.state.at = this.state.c | this.state.at;
		this.state.at = this.state.bF ^ this.state.at;
		this.state.ao = this.state.at | this.state.bb;
		this.state.ao = this.state.z ^ this.state.ao;
		this.state.cJ = this.state.ao ^ this.state.cJ;
		this.state.ax = this.state.cJ ^ this.state.ax;
		this.state.T = this.state.ax ^ this.state.T;
		this.state.bP = this.state.at ^ this.state.bP;
		this.state.bx = this.state.bx & ~this.state.c;
		this.state.bx = this.state.bF ^ this.state.bx;
		this.state.co = this.state.bx ^ this.state.co;
		this.state.bx = this.state.bx & ~this.state.bb;
		this.state.bx = this.state.aX ^ this.state.bx;
		this.state.bR = this.state.bx ^ this.state.bR;
		this.state.bR = this.state.I | this.state.bR;
		// bx is reused as c & y. The later y & ~bx reduces to y & ~c: with c=1 and y=1, bx is 1
		// and the result is 0; with c=0 and y=1 it is 1.
		this.state.bx = this.state.c & this.state.y;
		this.state.aX = this.state.bT | this.state.bx;
		this.state.aX = this.state.t ^ this.state.aX;
		this.state.aX = this.state.O | this.state.aX;
		this.state.bq = this.state.bx ^ this.state.bq;
		this.state.t = this.state.bF & this.state.bx;
		this.state.at = this.state.O | this.state.t;
		this.state.aX = this.state.t ^ this.state.aX;
		this.state.t = this.state.bF & ~this.state.bx;
		this.state.t = this.state.c ^ this.state.t;
		this.state.t = this.state.t & ~this.state.bT;
		this.state.t = this.state.bq ^ this.state.t;
		this.state.bq = this.state.bF & ~this.state.bx;
		this.state.bq = this.state.bT | this.state.bq;
		this.state.bq = this.state.cK ^ this.state.bq;
		this.state.at = this.state.bq ^ this.state.at;
		this.state.cq = this.state.bx ^ this.state.cq;
		this.state.bq = this.state.bF & ~this.state.bx;
		this.state.bq = this.state.y ^ this.state.bq;
		this.state.cH = this.state.bq ^ this.state.cH;
		this.state.cH = this.state.cH & ~this.state.O;
		this.state.cH = this.state.cI ^ this.state.cH;
		this.state.bx = this.state.y & ~this.state.bx;
		this.state.bx = this.state.bF & ~this.state.bx;
		this.state.bx = this.state.ct ^ this.state.bx;
		this.state.bx = this.state.bT & ~this.state.bx;
		// ct = c ^ (bF & c) reduces to c & ~bF, and cq = bF ^ (bF & ~c) reduces to bF & c; for
		// bF=1 and c=0 the cq terms give 1 ^ 1 = 0. y is overwritten a few lines on, only after
		// its last read as an input in this block.
		this.state.ct = this.state.bF & this.state.c;
		this.state.ct = this.state.c ^ this.state.ct;
		this.state.ct = this.state.ct & ~this.state.bT;
		this.state.ct = this.state.cq ^ this.state.ct;
		this.state.cq = this.state.bF & ~this.state.c;
		this.state.cq = this.state.bF ^ this.state.cq;
		this.state.y = this.state.cq & ~this.state.bb;
		this.state.y = this.state.bS ^ this.state.y;
		this.state.y = this.state.k & ~this.state.y;
		this.state.y = this.state.cG ^ this.state.y;
		// bR absorbs the rebuilt y and then N. ae absorbs cq and is stored complemented.
		this.state.bR = this.state.y ^ this.state.bR;
		this.state.bR = this.state.bR ^ this.state.N;
		this.state.cq = this.state.bb & this.state.cq;
		this.state.cq = this.state.bA ^ this.state.cq;
		this.state.cq = this.state.k & this.state.cq;
		this.state.cq = this.state.co ^ this.state.cq;
		this.state.cq = this.state.cq & ~this.state.I;
		this.state.cq = this.state.ba ^ this.state.cq;
		this.state.ae = this.state.cq ^ this.state.ae;
		this.state.ae = ~this.state.ae;
		this.state.bo = this.state.bo & ~this.state.c;
		this.state.bo = this.state.A ^ this.state.bo;
		this.state.bY = this.state.bo ^ this.state.bY;
		this.state.bY = this.state.k & ~this.state.bY;
		this.state.bY = this.state.bP ^ this.state.bY;
		this.state.bP = this.state.bF & this.state.c;
		this.state.bP = this.state.cK ^ this.state.bP;
		this.state.bx = this.state.bP ^ this.state.bx;
		this.state.cn = this.state.bx ^ this.state.cn;
		this.state.aZ = this.state.bP ^ this.state.aZ;
		this.state.aZ = this.state.aZ & ~this.state.O;
		this.state.aZ = this.state.ct ^ this.state.aZ;
		// bT is read by the lines above as an incoming mask and only here is replaced by t ^ (O |
		// (cM ^ (bP & ~bT))). c is rebuilt last in the same way, and bE absorbs it.
		this.state.bT = this.state.bP & ~this.state.bT;
		this.state.bT = this.state.cM ^ this.state.bT;
		this.state.bT = this.state.O | this.state.bT;
		this.state.bT = this.state.t ^ this.state.bT;
		this.state.c = this.state.bJ ^ this.state.c;
		this.state.c = this.state.bb & ~this.state.c;
		this.state.c = this.state.af ^ this.state.c;
		this.state.c = this.state.k & this.state.c;
		this.state.c = this.state.az ^ this.state.c;
		this.state.c = this.state.I | this.state.c;
		this.state.c = this.state.bY ^ this.state.c;
		this.state.bE = this.state.c ^ this.state.bE;
		// With the c block done, aj is mixed with bG, aD, h, p, F, x, b and bZ. N is rebuilt only
		// after aN, av, U and b have read it. The chain through aQ and aq ends in Y, and aD is
		// reused as ~Y.
		this.state.bG = this.state.aj & ~this.state.bG;
		this.state.aD = this.state.aj & ~this.state.aD;
		this.state.aD = this.state.h ^ this.state.aD;
		this.state.aD = this.state.F | this.state.aD;
		this.state.aD = this.state.aU ^ this.state.aD;
		this.state.aD = this.state.x & ~this.state.aD;
		this.state.aU = this.state.aj & ~this.state.h;
		this.state.c = this.state.aU & ~this.state.p;
		this.state.c = this.state.aj ^ this.state.c;
		this.state.n = this.state.c ^ this.state.n;
		this.state.n = this.state.x & ~this.state.n;
		this.state.aU = this.state.p | this.state.aU;
		this.state.b = this.state.aj & this.state.b;
		this.state.b = this.state.N ^ this.state.b;
		this.state.b = this.state.b & this.state.p;
		this.state.N = this.state.aj & ~this.state.bZ;
		this.state.N = this.state.h ^ this.state.N;
		this.state.N = this.state.p | this.state.N;
		this.state.N = this.state.aQ ^ this.state.N;
		this.state.N = this.state.F | this.state.N;
		this.state.N = this.state.aq ^ this.state.N;
		this.state.aD = this.state.N ^ this.state.aD;
		this.state.Y = this.state.aD ^ this.state.Y;
		this.state.aD = ~this.state.Y;
		this.state.bZ = this.state.bZ ^ this.state.aj;
		this.state.aU = this.state.bZ ^ this.state.aU;
		// w absorbs aA ^ (aj & ~bg) and then gates cF, aM, W, bv, aH, ch, aw and bI, all built
		// earlier from X, am and bC. Under E these end in ad, D, bi and Z. bi is updated here only
		// after every read of it in the j and aL block above.
		this.state.bg = this.state.aj & ~this.state.bg;
		this.state.bg = this.state.aA ^ this.state.bg;
		this.state.w = this.state.bg ^ this.state.w;
		this.state.cF = this.state.w & ~this.state.cF;
		this.state.cF = this.state.bM ^ this.state.cF;
		this.state.aM = this.state.w & ~this.state.aM;
		this.state.aM = this.state.aO ^ this.state.aM;
		this.state.aM = this.state.E & this.state.aM;
		this.state.W = this.state.w & this.state.W;
		this.state.W = this.state.bw ^ this.state.W;
		this.state.aM = this.state.W ^ this.state.aM;
		this.state.ad = this.state.aM ^ this.state.ad;
		this.state.ad = ~this.state.ad;
		this.state.bv = this.state.w & this.state.bv;
		this.state.bv = this.state.bp ^ this.state.bv;
		this.state.aH = this.state.w & this.state.aH;
		this.state.aH = this.state.R ^ this.state.aH;
		this.state.aH = this.state.E & ~this.state.aH;
		this.state.aH = this.state.cF ^ this.state.aH;
		this.state.D = this.state.aH ^ this.state.D;
		this.state.ch = this.state.w & ~this.state.ch;
		this.state.ch = this.state.cy ^ this.state.ch;
		this.state.aw = this.state.w & ~this.state.aw;
		this.state.aw = this.state.ai ^ this.state.aw;
		this.state.aw = this.state.aw & this.state.E;
		this.state.aw = this.state.ch ^ this.state.aw;
		this.state.bi = this.state.aw ^ this.state.bi;
		this.state.bI = this.state.w & this.state.bI;
		this.state.bI = this.state.bB ^ this.state.bI;
		this.state.bI = this.state.E & ~this.state.bI;
		this.state.bI = this.state.bv ^ this.state.bI;
		this.state.Z = this.state.bI ^ this.state.Z;
		this.state.Z = ~this.state.Z;
		// e absorbs B ^ (aj & aY) and gates the terms built from A, I, bu and Q: ca, r, bk, bO,
		// aV, bL, cz and cB. The updated Y widens or masks several of them. The results land in h,
		// cf, V and v, with h and cf stored complemented.
		this.state.aY = this.state.aj & this.state.aY;
		this.state.aY = this.state.B ^ this.state.aY;
		this.state.e = this.state.aY ^ this.state.e;
		this.state.ca = this.state.e & ~this.state.ca;
		this.state.ca = this.state.au ^ this.state.ca;
		this.state.r = this.state.e & this.state.r;
		this.state.r = this.state.Q ^ this.state.r;
		this.state.r = this.state.Y | this.state.r;
		this.state.bk = this.state.e & ~this.state.bk;
		this.state.bk = this.state.bQ ^ this.state.bk;
		this.state.bk = this.state.bk & ~this.state.Y;
		this.state.bO = this.state.e & ~this.state.bO;
		this.state.bO = this.state.cv ^ this.state.bO;
		this.state.r = this.state.bO ^ this.state.r;
		this.state.h = this.state.r ^ this.state.h;
		this.state.h = ~this.state.h;
		this.state.aV = this.state.e & ~this.state.aV;
		this.state.aV = this.state.H ^ this.state.aV;
		this.state.bL = this.state.e & this.state.bL;
		this.state.bL = this.state.cj ^ this.state.bL;
		this.state.bL = this.state.Y | this.state.bL;
		this.state.bL = this.state.ca ^ this.state.bL;
		this.state.cf = this.state.bL ^ this.state.cf;
		this.state.cf = ~this.state.cf;
		this.state.cz = this.state.e & ~this.state.cz;
		this.state.cz = this.state.a ^ this.state.cz;
		this.state.bk = this.state.cz ^ this.state.bk;
		this.state.V = this.state.bk ^ this.state.V;
		this.state.cB = this.state.e & this.state.cB;
		this.state.cB = this.state.ck ^ this.state.cB;
		this.state.cB = this.state.Y | this.state.cB;
		this.state.cB = this.state.aV ^ this.state.cB;
		this.state.v = this.state.cB ^ this.state.v;
		// cB = aW ^ (aj & ~aW) reduces to aj | aW. It feeds both cu, which passes through F, av
		// and x, and b, which passes through F and bj. ac absorbs cu ^ b.
		this.state.cB = this.state.aj & ~this.state.aW;
		this.state.cB = this.state.aW ^ this.state.cB;
		this.state.cu = this.state.cB ^ this.state.cu;
		this.state.cu = this.state.cu & ~this.state.F;
		this.state.cu = this.state.av ^ this.state.cu;
		this.state.cu = this.state.x & ~this.state.cu;
		this.state.b = this.state.cB ^ this.state.b;
		this.state.b = this.state.F | this.state.b;
		this.state.b = this.state.bj ^ this.state.b;
		this.state.cu = this.state.b ^ this.state.cu;
		this.state.ac = this.state.cu ^ this.state.ac;
		// Enumerates the new ac against S, E, ay, bf, s and cx, reusing cu, b, bj, av, aW, Y, ck,
		// aS and bk as scratch. bk = ac | E followed by E ^ bk reduces to ac & ~E, and aW = bf ^
		// (bf & ~ac) reduces to bf & ac.
		this.state.cu = this.state.S ^ this.state.ac;
		this.state.b = this.state.ac | this.state.s;
		this.state.b = this.state.ag ^ this.state.b;
		this.state.b = this.state.cx | this.state.b;
		this.state.bj = this.state.ac | this.state.E;
		this.state.bj = this.state.ag ^ this.state.bj;
		this.state.M = this.state.bj ^ this.state.M;
		this.state.bj = this.state.ay & ~this.state.ac;
		this.state.cr = this.state.bj ^ this.state.cr;
		this.state.cr = this.state.ci | this.state.cr;
		this.state.av = this.state.ac | this.state.ay;
		this.state.av = this.state.E ^ this.state.av;
		this.state.aW = this.state.ag & ~this.state.ac;
		this.state.s = this.state.ac | this.state.s;
		this.state.s = this.state.S ^ this.state.s;
		this.state.aV = this.state.cx | this.state.s;
		this.state.cb = this.state.s ^ this.state.cb;
		this.state.cb = this.state.ci | this.state.cb;
		this.state.Y = this.state.bX & ~this.state.ac;
		this.state.Y = this.state.Y & ~this.state.cx;
		this.state.Y = this.state.ci | this.state.Y;
		this.state.ck = this.state.ac | this.state.E;
		this.state.ck = this.state.aS ^ this.state.ck;
		this.state.aS = this.state.ay & ~this.state.ac;
		this.state.aS = this.state.ay ^ this.state.aS;
		this.state.aS = this.state.cx | this.state.aS;
		this.state.bk = this.state.E & ~this.state.ac;
		this.state.aS = this.state.bk ^ this.state.aS;
		this.state.bk = this.state.ac | this.state.E;
		this.state.bk = this.state.E ^ this.state.bk;
		this.state.bk = this.state.bk & ~this.state.cx;
		this.state.bk = this.state.aW ^ this.state.bk;
		this.state.aW = this.state.bf & ~this.state.ac;
		this.state.aW = this.state.bf ^ this.state.aW;
		this.state.cz = this.state.cx | this.state.aW;
		this.state.cz = this.state.cu ^ this.state.cz;
		this.state.cu = this.state.S & ~this.state.ac;
		this.state.cu = this.state.E ^ this.state.cu;
		this.state.b = this.state.cu ^ this.state.b;
		this.state.Y = this.state.b ^ this.state.Y;
		this.state.cu = this.state.cx & this.state.cu;
		this.state.cu = this.state.bj ^ this.state.cu;
		this.state.cb = this.state.cu ^ this.state.cb;
		this.state.cb = this.state.cb & ~this.state.X;
		// S is rewritten twice as scratch, first as ay ^ (ac | S) and then through cx, s, ci and
		// bk, and is finally left as ~ac. cb absorbs the second form, then aj, and is stored
		// complemented.
		this.state.S = this.state.ac | this.state.S;
		this.state.S = this.state.ay ^ this.state.S;
		this.state.aV = this.state.S ^ this.state.aV;
		this.state.S = this.state.ac | this.state.ay;
		this.state.S = this.state.S & ~this.state.cx;
		this.state.S = this.state.s ^ this.state.S;
		this.state.S = this.state.ci | this.state.S;
		this.state.S = this.state.bk ^ this.state.S;
		this.state.cb = this.state.S ^ this.state.cb;
		this.state.cb = this.state.cb ^ this.state.aj;
		this.state.cb = ~this.state.cb;
		this.state.S = ~this.state.ac;
		this.state.bk = this.state.ay & ~this.state.ac;
		this.state.bk = this.state.bX ^ this.state.bk;
		this.state.bX = this.state.cx | this.state.bk;
		this.state.bX = this.state.aW ^ this.state.bX;
		this.state.bX = this.state.bX & ~this.state.ci;
		this.state.bX = this.state.M ^ this.state.bX;
		this.state.bk = this.state.bk & ~this.state.cx;
		this.state.bk = this.state.ck ^ this.state.bk;
		this.state.bk = this.state.bk & ~this.state.ci;
		this.state.bk = this.state.cz ^ this.state.bk;
		// The results of the ac block land in j, br and bz: cg reaches j, cr reaches br, and bt
		// reaches bz, which is stored complemented. This is the second update of br in this
		// method.
		this.state.cz = this.state.bf & ~this.state.ac;
		this.state.cz = this.state.ag ^ this.state.cz;
		this.state.cg = this.state.cz ^ this.state.cg;
		this.state.cg = this.state.ci | this.state.cg;
		this.state.cg = this.state.aS ^ this.state.cg;
		this.state.cg = this.state.X | this.state.cg;
		this.state.cg = this.state.bX ^ this.state.cg;
		this.state.j = this.state.cg ^ this.state.j;
		this.state.cx = this.state.cz & ~this.state.cx;
		this.state.cx = this.state.av ^ this.state.cx;
		this.state.cr = this.state.cx ^ this.state.cr;
		this.state.cr = this.state.cr & ~this.state.X;
		this.state.cr = this.state.bk ^ this.state.cr;
		this.state.br = this.state.cr ^ this.state.br;
		this.state.ay = this.state.ac | this.state.ay;
		this.state.ay = this.state.bf ^ this.state.ay;
		this.state.bt = this.state.ay ^ this.state.bt;
		this.state.bt = this.state.bt & ~this.state.ci;
		this.state.bt = this.state.aV ^ this.state.bt;
		this.state.bt = this.state.X | this.state.bt;
		this.state.bt = this.state.Y ^ this.state.bt;
		this.state.bz = this.state.bt ^ this.state.bz;
		this.state.bz = ~this.state.bz;
		// G absorbs n, built from cB, p, F and aU, and then gates cL, bH, bW, cd, aZ, aI, ah, ak,
		// q, bV and aX. The results reach L, aL, aF, bH, P, ap, aG and aX; aF, bH and aX are
		// stored complemented, bH after absorbing F and aX after absorbing p.
		this.state.cB = this.state.p | this.state.cB;
		this.state.cB = this.state.cB & ~this.state.F;
		this.state.cB = this.state.aU ^ this.state.cB;
		this.state.n = this.state.cB ^ this.state.n;
		this.state.G = this.state.n ^ this.state.G;
		this.state.cL = this.state.G | this.state.cL;
		this.state.cL = this.state.bT ^ this.state.cL;
		this.state.L = this.state.cL ^ this.state.L;
		this.state.bH = this.state.G & ~this.state.bH;
		this.state.bH = this.state.g ^ this.state.bH;
		this.state.bH = this.state.ci & ~this.state.bH;
		this.state.bW = this.state.G & this.state.bW;
		this.state.bW = this.state.aB ^ this.state.bW;
		this.state.bW = this.state.bW & ~this.state.ci;
		this.state.cd = this.state.G & this.state.cd;
		this.state.cd = this.state.ci | this.state.cd;
		this.state.aZ = this.state.aZ | this.state.G;
		this.state.aZ = this.state.cn ^ this.state.aZ;
		this.state.aL = this.state.aZ ^ this.state.aL;
		this.state.aI = this.state.G & ~this.state.aI;
		this.state.aI = this.state.d ^ this.state.aI;
		this.state.bW = this.state.aI ^ this.state.bW;
		this.state.aF = this.state.bW ^ this.state.aF;
		this.state.aF = ~this.state.aF;
		this.state.bH = this.state.aI ^ this.state.bH;
		this.state.bH = this.state.bH ^ this.state.F;
		this.state.bH = ~this.state.bH;
		this.state.ah = this.state.G & this.state.ah;
		this.state.ah = this.state.cD ^ this.state.ah;
		this.state.cd = this.state.ah ^ this.state.cd;
		this.state.P = this.state.cd ^ this.state.P;
		this.state.ak = this.state.ak & ~this.state.G;
		this.state.ak = this.state.cH ^ this.state.ak;
		this.state.ap = this.state.ak ^ this.state.ap;
		this.state.q = this.state.G & ~this.state.q;
		this.state.q = this.state.by ^ this.state.q;
		this.state.ci = this.state.q & ~this.state.ci;
		this.state.bV = this.state.G & ~this.state.bV;
		this.state.bV = this.state.aC ^ this.state.bV;
		this.state.ci = this.state.bV ^ this.state.ci;
		this.state.aG = this.state.ci ^ this.state.aG;
		this.state.aX = this.state.aX & ~this.state.G;
		this.state.aX = this.state.at ^ this.state.aX;
		this.state.aX = this.state.aX ^ this.state.p;
		this.state.aX = ~this.state.aX;
		// cp and cE are rebuilt from aj, p and bG, F is rebuilt from them, and bK absorbs aN. bK
		// is the pivot for the rest of the method, combined with be, aP, bs, u, m, C and cc.
		this.state.cp = this.state.aj & this.state.cp;
		this.state.cp = this.state.cE ^ this.state.cp;
		this.state.cE = this.state.cp & ~this.state.p;
		this.state.cE = this.state.bG ^ this.state.cE;
		this.state.F = this.state.cE & ~this.state.F;
		this.state.cp = this.state.p | this.state.cp;
		this.state.cp = this.state.U ^ this.state.cp;
		this.state.F = this.state.cp ^ this.state.F;
		this.state.aN = this.state.F ^ this.state.aN;
		this.state.bK = this.state.aN ^ this.state.bK;
		this.state.aN = this.state.be & ~this.state.bK;
		this.state.aR = this.state.aR & ~this.state.bK;
		this.state.aR = this.state.u ^ this.state.aR;
		this.state.aR = this.state.aR & this.state.bs;
		this.state.F = this.state.aP & this.state.bK;
		this.state.cp = this.state.F & ~this.state.bs;
		this.state.cp = this.state.be & this.state.cp;
		this.state.cp = this.state.bC & ~this.state.cp;
		this.state.U = this.state.C & ~this.state.bK;
		this.state.U = this.state.u ^ this.state.U;
		// p = bs | bK, and cE takes p & ~be before p is widened to bs | bK | be, so cE holds (bs |
		// bK) & ~be. For bs=0, bK=1 and be=0: cE=1 and p=1; whenever be is 1, cE is 0.
		this.state.p = this.state.bs | this.state.bK;
		this.state.cE = this.state.p & ~this.state.be;
		this.state.p = this.state.p | this.state.be;
		this.state.bG = this.state.u & ~this.state.bK;
		this.state.bG = this.state.ar ^ this.state.bG;
		this.state.bG = this.state.bs & ~this.state.bG;
		this.state.aj = this.state.m & ~this.state.bK;
		this.state.aj = this.state.u ^ this.state.aj;
		this.state.aj = this.state.bs | this.state.aj;
		this.state.aj = this.state.cc ^ this.state.aj;
		this.state.aj = this.state.e & ~this.state.aj;
		this.state.at = this.state.bK | this.state.u;
		this.state.at = this.state.cc ^ this.state.at;
		this.state.ci = this.state.at & ~this.state.bs;
		this.state.ci = this.state.U ^ this.state.ci;
		this.state.aR = this.state.at ^ this.state.aR;
		this.state.aj = this.state.aR ^ this.state.aj;
		this.state.aR = this.state.aP & ~this.state.bK;
		this.state.at = this.state.aR & ~this.state.bs;
		this.state.at = this.state.F ^ this.state.at;
		this.state.aN = this.state.at ^ this.state.aN;
		this.state.at = this.state.be & this.state.aR;
		this.state.U = this.state.aR & ~this.state.bs;
		this.state.cC = this.state.U ^ this.state.cC;
		this.state.cC = this.state.bC & this.state.cC;
		this.state.cC = this.state.cE ^ this.state.cC;
		this.state.cC = this.state.cC & ~this.state.am;
		// aR becomes (aP & ~bK) ^ bs ^ be, a three-way XOR on top of the masked value.
		this.state.aR = this.state.aR ^ this.state.bs;
		this.state.aR = this.state.aR ^ this.state.be;
		this.state.cE = this.state.bK | this.state.cc;
		this.state.cE = this.state.u ^ this.state.cE;
		this.state.U = this.state.bK | this.state.u;
		this.state.U = this.state.K ^ this.state.U;
		this.state.U = this.state.U & ~this.state.bs;
		this.state.bV = this.state.bK | this.state.m;
		this.state.bV = this.state.u ^ this.state.bV;
		this.state.bV = this.state.bs & ~this.state.bV;
		this.state.bV = this.state.cc ^ this.state.bV;
		this.state.bV = this.state.e & this.state.bV;
		this.state.aC = this.state.bK & ~this.state.bs;
		this.state.aC = this.state.F ^ this.state.aC;
		// K still holds u & ~m from the m and u table. It is narrowed by ~bK, widened by bs and
		// XORed with cE, which holds u ^ (bK | cc), and bV absorbs it.
		this.state.K = this.state.K & ~this.state.bK;
		this.state.K = this.state.bs | this.state.K;
		this.state.K = this.state.cE ^ this.state.K;
		this.state.bV = this.state.K ^ this.state.bV;
		this.state.cc = this.state.bK | this.state.cc;
		this.state.cc = this.state.m ^ this.state.cc;
		this.state.U = this.state.cc ^ this.state.U;
		this.state.U = this.state.e & this.state.U;
		this.state.U = this.state.ci ^ this.state.U;
		// ci = aj ^ (U & bu) and the rebuilt U = aj ^ (bu | U) differ exactly by U ^ bu, since (U
		// & bu) ^ (U | bu) equals U ^ bu. ci goes into l and the rebuilt U into aT.
		this.state.ci = this.state.U & this.state.bu;
		this.state.ci = this.state.aj ^ this.state.ci;
		this.state.l = this.state.ci ^ this.state.l;
		this.state.U = this.state.bu | this.state.U;
		this.state.U = this.state.aj ^ this.state.U;
		this.state.aT = this.state.U ^ this.state.aT;
		// bG is finished as e & ~(cc ^ bG). The last two lines leave cc = bs | bK and U = ~bK, and
		// these values stay in the state after the method returns.
		this.state.bG = this.state.cc ^ this.state.bG;
		this.state.bG = this.state.e & ~this.state.bG;
		this.state.cc = this.state.bs | this.state.bK;
		this.state.U = ~this.state.bK;
    }
}
