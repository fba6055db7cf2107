/*
 * Runs one fixed round of bit logic over the fields of a shared f object, rewriting many of them
 * in place on each call to mix. StateMixer keeps only the reference to that object, so all data
 * flows through its fields. mix reads them, combines them with AND, OR, XOR and NOT in a set
 * order, and writes the results back, where later steps and the next call pick them up. Some
 * fields act as short-lived scratch within a call; others, such as F, Q, M and A, are folded into
 * with XOR. Nothing is returned, so callers see the outcome only by reading the f object after mix
 * returns.
 */
package unnamed;

import com.google.android.gms.internal.f;

/**
 * Has no state beyond the f reference, so two StateMixer objects built on the same f rewrite the
 * same fields, and their mix calls change each other's inputs.
 */
public final class StateMixer implements BlockTransform {

	/**
	 * Only the reference is final; mix reassigns the fields inside this object on every call.
	 * Package access lets other classes in unnamed read the reference between calls, and each call
	 * starts from whatever the previous call or other code left there.
	 */
	final f state;

	/**
	 * Stores the reference as given, with no copy, so the caller and this object share one f. A
	 * null state is accepted here and only surfaces as a NullPointerException at the first field
	 * read in mix.
	 */
	private StateMixer(final f state) {
		this.state = state;
	}

	/**
	 * Delegates to the private constructor; the object it builds keeps just the f reference.
	 */
	public StateMixer(final f state, final BlockParams blockParams) {
		this(state);
	}

	// Updates the shared state with a fixed sequence of bitwise operations; the byte arrays are not read.
	public void mix(final byte[] m, final byte[] c) {
		// mix uses only &, |, ^ and ~, with no shifts or arithmetic, so each bit of a result
		// depends only on the same bit of its inputs. For example, with aD=0b0110, aF=0b0011,
		// ci=0b1110 and bK=0b0001, these three steps give aF = bK ^ (ci & ~(aD ^ aF)) = 0b0001 ^
		// (0b1110 & 0b1010) = 0b1011.
		this.state.aF = this.state.aD ^ this.state.aF;
		this.state.aF = this.state.ci & ~this.state.aF;
		this.state.aF = this.state.bK ^ this.state.aF;
		// F is not assigned again in mix, so every later read of F sees this folded value; moving
		// any of those reads above this step would use F as it stood when the call began.
		this.state.F = this.state.aF ^ this.state.F;
		// aF now holds p | F and keeps it until it is XORed with cw in the block built on x. Any
		// change here changes that later result as well.
		this.state.aF = this.state.p | this.state.F;
		// bK's starting value was consumed by the first aF step above, which is why that step must
		// run before this reassignment. bK then holds al | F for two uses before it is replaced
		// with N & F.
		this.state.bK = this.state.al | this.state.F;
		this.state.aD = this.state.F & this.state.al;
		this.state.s = this.state.N & this.state.aD;
		this.state.bZ = this.state.al ^ this.state.F;
		this.state.bX = this.state.N & ~this.state.bZ;
		this.state.bX = this.state.bK ^ this.state.bX;
		// These two steps reduce to bZ & ~N: for example, with bZ=0b1100 and N=0b1010, N & bZ =
		// 0b1000, and XOR with bZ gives 0b0100.
		this.state.W = this.state.N & this.state.bZ;
		this.state.W = this.state.bZ ^ this.state.W;
		// ce gets the value bX had before its XOR with bK. It needs its own field because bX has
		// already been changed.
		this.state.ce = this.state.N & ~this.state.bZ;
		this.state.aR = this.state.bZ ^ this.state.N;
		this.state.ag = this.state.N & ~this.state.F;
		this.state.cw = this.state.N & this.state.F;
		this.state.cw = this.state.bK ^ this.state.cw;
		this.state.bK = this.state.N & this.state.F;
		this.state.bK = this.state.aD ^ this.state.bK;
		// aD has already served s and bK with F & al. It now holds F & p, which waits until h is
		// updated and masks it.
		this.state.aD = this.state.F & this.state.p;
		this.state.cx = this.state.al & ~this.state.F;
		this.state.cy = this.state.N & ~this.state.cx;
		// With cx = al & ~F, cx | F equals al | F, the same value bK held just after F was folded.
		// For example, al=0b1100 and F=0b1010 give cx=0b0100 and cz=0b1110.
		this.state.cz = this.state.cx | this.state.F;
		this.state.cA = this.state.N & this.state.cz;
		this.state.cA = this.state.cx ^ this.state.cA;
		this.state.bR = this.state.cz ^ this.state.bR;
		// cz's wider value has already fed cA and bR. bR is XORed in place, so it still carries
		// its starting value into the later ad and aj blocks.
		this.state.cz = this.state.N & this.state.cz;
		this.state.cz = this.state.bZ ^ this.state.cz;
		this.state.cx = this.state.N & ~this.state.cx;
		this.state.bZ = this.state.N & this.state.F;
		this.state.bZ = this.state.al ^ this.state.bZ;
		this.state.cB = this.state.N & ~this.state.F;
		// cC holds F & ~al, so the next step's F & ~cC equals F & al. With F=0b1010 and al=0b1100,
		// cC=0b0010 and cD=0b1000.
		this.state.cC = this.state.F & ~this.state.al;
		this.state.cD = this.state.F & ~this.state.cC;
		this.state.cy = this.state.cD ^ this.state.cy;
		this.state.aH = this.state.cD ^ this.state.aH;
		// cC ^ (N & ~cC) equals cC | N: bits set in cC stay set, and elsewhere N's bits pass
		// through.
		this.state.cD = this.state.N & ~this.state.cC;
		this.state.cD = this.state.cC ^ this.state.cD;
		this.state.cB = this.state.cC ^ this.state.cB;
		this.state.cE = this.state.N & ~this.state.cC;
		this.state.cE = this.state.F ^ this.state.cE;

		this.state.cF = this.state.cC ^ this.state.N;
		// bP is mixed with y's value from the start of the call; y itself is only rewritten much
		// later from bp, after which later steps read the new y.
		this.state.bP = this.state.y ^ this.state.bP;
		// cG is built in a chain where each step combines the previous result with one more field:
		// bT, ak, O, then co. The result reaches L only through bd, which is XORed in place first.
		this.state.cG = this.state.bP & this.state.bT;

		this.state.cG = this.state.ak ^ this.state.cG;
		this.state.cG = this.state.O & ~this.state.cG;
		this.state.cG = this.state.co ^ this.state.cG;
		this.state.bd = this.state.cG ^ this.state.bd;
		this.state.L = this.state.bd ^ this.state.L;
		this.state.bq = this.state.bP ^ this.state.bq;
		this.state.bq = this.state.O & ~this.state.bq;
		this.state.bq = this.state.az ^ this.state.bq;
		// G here still has its starting value. G is folded from cB only after the x block, and
		// reads below that point use the new G.
		this.state.bq = this.state.bq & ~this.state.G;
		this.state.z = this.state.bP ^ this.state.z;
		this.state.aZ = this.state.z ^ this.state.aZ;
		this.state.bq = this.state.aZ ^ this.state.bq;
		this.state.aL = this.state.bq ^ this.state.aL;
		// a is cleared wherever bz is set. This cleared a is read for cn, for t and for at before
		// a is overwritten in the S block.
		this.state.a = this.state.a & ~this.state.bz;
		this.state.cn = this.state.a ^ this.state.cn;
		this.state.bf = this.state.cn ^ this.state.bf;
		this.state.bf = this.state.ax & ~this.state.bf;
		this.state.bf = this.state.q ^ this.state.bf;
		this.state.Q = this.state.bf ^ this.state.Q;
		// Q now holds its first update of the call, and the Q-based terms that follow all use it.
		// Q is folded again from aw after bn is updated, and reads after that see the second
		// value.
		this.state.bf = this.state.bW ^ this.state.Q;
		this.state.aC = this.state.Q & ~this.state.aC;
		this.state.bL = this.state.Q & this.state.bL;
		this.state.bL = this.state.bV ^ this.state.bL;
		this.state.bL = this.state.A & ~this.state.bL;
		this.state.bV = this.state.Q & ~this.state.I;
		this.state.bV = this.state.n ^ this.state.bV;
		this.state.bV = this.state.A & this.state.bV;
		// n was read for bV just above before being replaced with ah ^ (Q & Y). Swapping these
		// steps would change bV and, through it, V.
		this.state.n = this.state.Q & this.state.Y;
		this.state.n = this.state.ah ^ this.state.n;
		this.state.bO = this.state.Q & this.state.bO;
		this.state.bO = this.state.A & this.state.bO;
		this.state.bO = this.state.aC ^ this.state.bO;
		this.state.bO = this.state.bu | this.state.bO;
		this.state.aA = this.state.Q & this.state.aA;
		this.state.aA = this.state.bI ^ this.state.aA;
		this.state.B = this.state.Q & this.state.B;
		this.state.B = this.state.A & ~this.state.B;
		this.state.cj = this.state.Q & ~this.state.cj;
		this.state.cj = this.state.bW ^ this.state.cj;
		this.state.cj = this.state.A & ~this.state.cj;
		this.state.cj = this.state.aA ^ this.state.cj;
		this.state.cj = this.state.bu | this.state.cj;
		this.state.aa = this.state.Q & ~this.state.aa;
		this.state.aa = this.state.bH ^ this.state.aa;
		this.state.bL = this.state.aa ^ this.state.bL;
		this.state.cj = this.state.bL ^ this.state.cj;
		// h is folded here, and the very next steps read the new h, including aD = h & ~(F & p).
		this.state.h = this.state.cj ^ this.state.h;
		this.state.aD = this.state.h & ~this.state.aD;
		// These steps split the bits of h and L: cj = h only, bL = either, bH = both, aA = L only.
		// aa = (L | h) & ~L is again h & ~L. For example, with h=0b1100 and L=0b1010: cj=0b0100,
		// bL=0b1110, bH=0b1000, aA=0b0010.
		this.state.cj = this.state.h & ~this.state.L;
		this.state.bL = this.state.L | this.state.h;
		this.state.aa = this.state.bL & ~this.state.L;
		this.state.bH = this.state.h & this.state.L;
		this.state.aA = this.state.L & ~this.state.h;
		this.state.aB = this.state.Q & this.state.aB;
		this.state.aB = this.state.bc ^ this.state.aB;
		this.state.bV = this.state.aB ^ this.state.bV;
		this.state.bV = this.state.bu | this.state.bV;
		this.state.bg = this.state.Q & ~this.state.bg;
		this.state.bg = this.state.bm ^ this.state.bg;
		this.state.bg = this.state.A & this.state.bg;
		this.state.bg = this.state.n ^ this.state.bg;
		this.state.bV = this.state.bg ^ this.state.bV;
		this.state.V = this.state.bV ^ this.state.V;
		// aH was built from F and al before V was updated. Masking with the new V, and later XOR
		// with a term based on ad, completes the value folded into aI.
		this.state.aH = this.state.V & ~this.state.aH;
		this.state.ck = this.state.Q & this.state.ck;
		this.state.ck = this.state.J ^ this.state.ck;
		this.state.ck = this.state.A & this.state.ck;
		this.state.ck = this.state.bf ^ this.state.ck;
		this.state.bM = this.state.Q & ~this.state.bM;
		this.state.bM = this.state.bo ^ this.state.bM;
		this.state.av = this.state.Q & ~this.state.av;
		this.state.av = this.state.ar ^ this.state.av;
		this.state.av = this.state.A & ~this.state.av;
		this.state.av = this.state.bM ^ this.state.av;
		this.state.av = this.state.av & ~this.state.bu;
		this.state.av = this.state.ck ^ this.state.av;
		this.state.cf = this.state.av ^ this.state.cf;
		// av's chain has just been folded into cf, so av is free to be reused as cf | bE.
		this.state.av = this.state.cf | this.state.bE;
		this.state.d = this.state.d & ~this.state.Q;
		this.state.d = this.state.bI ^ this.state.d;
		this.state.B = this.state.d ^ this.state.B;
		this.state.bO = this.state.B ^ this.state.bO;
		this.state.v = this.state.bO ^ this.state.v;
		// t is cleared where a is set, using the cleared a from above, and then built up through
		// bn and bB. The result reaches M through by.
		this.state.t = this.state.t & ~this.state.a;
		this.state.t = this.state.bn & ~this.state.t;
		this.state.t = this.state.bB ^ this.state.t;
		this.state.by = this.state.t ^ this.state.by;
		// This is M's first update. The long block that follows reads this value, and M is only
		// folded again from cr after bn is updated.
		this.state.M = this.state.by ^ this.state.M;
		this.state.by = this.state.M & ~this.state.ao;
		this.state.by = this.state.R ^ this.state.by;
		this.state.t = this.state.by & ~this.state.ac;
		this.state.by = this.state.ac | this.state.by;
		// bB now holds cb ^ M. It feeds bO and is folded into bh at once, and feeds aq before it
		// is replaced with bv ^ (M & ~ci).
		this.state.bB = this.state.cb ^ this.state.M;
		this.state.bO = this.state.bB & ~this.state.ac;
		this.state.bh = this.state.bB ^ this.state.bh;
		this.state.B = this.state.bv ^ this.state.M;
		this.state.B = this.state.B & ~this.state.ac;
		this.state.d = this.state.M & this.state.ci;
		this.state.d = this.state.R ^ this.state.d;
		// aK reads r before r is rebuilt from aq, M and bC two steps below; reversing the order
		// would feed the new r into aK.
		this.state.aK = this.state.aK | this.state.M;
		this.state.aK = this.state.r ^ this.state.aK;

		this.state.bN = this.state.M | this.state.bN;
		this.state.bN = this.state.ba ^ this.state.bN;
		this.state.bN = this.state.bC | this.state.bN;
		this.state.ba = this.state.af ^ this.state.M;
		this.state.aW = this.state.ba ^ this.state.aW;
		this.state.ba = this.state.M & ~this.state.ci;
		this.state.ba = this.state.cb ^ this.state.ba;
		this.state.aM = this.state.aM | this.state.M;
		this.state.aM = this.state.aS ^ this.state.aM;
		// r's starting value has been consumed by aK, so r now serves as scratch for aq | M | bC.
		this.state.r = this.state.aq | this.state.M;
		this.state.r = this.state.bC | this.state.r;
		this.state.bI = this.state.M & this.state.R;
		this.state.ck = this.state.bI & ~this.state.ac;
		this.state.bM = this.state.M & this.state.E;
		// (M & E) ^ E reduces to E & ~M. For example, M=0b0110 and E=0b0011 give 0b0010 ^ 0b0011 =
		// 0b0001.
		this.state.bM = this.state.E ^ this.state.bM;
		this.state.bO = this.state.bM ^ this.state.bO;
		this.state.bM = this.state.M & ~this.state.aN;
		this.state.bM = this.state.R ^ this.state.bM;
		this.state.t = this.state.bM ^ this.state.t;
		this.state.t = this.state.ay | this.state.t;
		this.state.bQ = this.state.M & this.state.bQ;
		this.state.bQ = this.state.bw ^ this.state.bQ;
		this.state.bM = this.state.bD & ~this.state.M;
		this.state.bM = this.state.aO ^ this.state.bM;
		this.state.bM = this.state.bM & ~this.state.bC;
		this.state.bM = this.state.bj ^ this.state.bM;
		this.state.bM = this.state.ae & ~this.state.bM;
		this.state.bM = this.state.aW ^ this.state.bM;
		// bi is folded here and is then used to mask later terms in the bn and bl blocks.
		this.state.bi = this.state.bM ^ this.state.bi;
		this.state.bM = this.state.M & this.state.E;
		this.state.bM = this.state.bM & ~this.state.ac;
		this.state.aW = this.state.M & ~this.state.E;
		this.state.aW = this.state.R ^ this.state.aW;
		this.state.aW = this.state.aW & ~this.state.ac;
		this.state.aW = this.state.ba ^ this.state.aW;
		this.state.aW = this.state.aW & ~this.state.ay;
		this.state.aW = this.state.d ^ this.state.aW;
		// OR with U sets every bit that is set in U, whatever aW held. The same pattern appears
		// for B and aN.
		this.state.aW = this.state.U | this.state.aW;
		this.state.d = this.state.M & this.state.bw;
		this.state.r = this.state.d ^ this.state.r;
		this.state.r = this.state.ae & this.state.r;
		this.state.d = this.state.M & ~this.state.ci;
		this.state.d = this.state.bJ ^ this.state.d;
		this.state.ba = this.state.ac | this.state.d;
		this.state.bM = this.state.d ^ this.state.bM;
		this.state.bU = this.state.bU | this.state.M;
		this.state.bU = this.state.aJ ^ this.state.bU;
		this.state.bU = this.state.bU & ~this.state.bC;
		this.state.bU = this.state.aK ^ this.state.bU;
		this.state.aK = this.state.M & this.state.ci;
		this.state.aK = this.state.bJ ^ this.state.aK;
		this.state.B = this.state.aK ^ this.state.B;
		this.state.B = this.state.ay | this.state.B;
		this.state.B = this.state.bO ^ this.state.B;
		this.state.B = this.state.B | this.state.U;
		this.state.bO = this.state.M & this.state.cb;
		this.state.bO = this.state.bJ ^ this.state.bO;
		this.state.an = this.state.M & this.state.an;
		this.state.an = this.state.as ^ this.state.an;
		this.state.bN = this.state.an ^ this.state.bN;
		this.state.an = this.state.M & ~this.state.bJ;
		this.state.an = this.state.cb ^ this.state.an;
		this.state.bS = this.state.an ^ this.state.bS;
		this.state.ck = this.state.an ^ this.state.ck;
		this.state.ck = this.state.ck & ~this.state.ay;
		this.state.af = this.state.af | this.state.M;
		this.state.af = this.state.as ^ this.state.af;
		this.state.af = this.state.bC | this.state.af;
		this.state.af = this.state.aM ^ this.state.af;
		this.state.af = this.state.ae & this.state.af;
		this.state.af = this.state.bN ^ this.state.af;
		// Z is folded with a chain ending in ae & (…) ^ bN. ae here still holds its value from the
		// start of the call.
		this.state.Z = this.state.af ^ this.state.Z;
		this.state.af = this.state.M & this.state.E;
		this.state.af = this.state.aN ^ this.state.af;
		this.state.aN = this.state.ac & ~this.state.af;
		this.state.aN = this.state.an ^ this.state.aN;
		this.state.aN = this.state.aN & ~this.state.ay;
		this.state.aN = this.state.bM ^ this.state.aN;
		this.state.aN = this.state.U | this.state.aN;
		this.state.af = this.state.ac | this.state.af;
		this.state.af = this.state.bI ^ this.state.af;
		this.state.af = this.state.ay | this.state.af;
		this.state.af = this.state.bS ^ this.state.af;
		this.state.af = this.state.af & ~this.state.U;
		this.state.bS = this.state.M & ~this.state.ao;
		this.state.bS = this.state.ac | this.state.bS;
		this.state.bS = this.state.bO ^ this.state.bS;
		this.state.t = this.state.bS ^ this.state.t;
		this.state.aW = this.state.t ^ this.state.aW;
		// j is folded from the aW chain. The steps that follow compare j with bE and al, and those
		// comparisons are used again once bl is known.
		this.state.j = this.state.aW ^ this.state.j;
		this.state.aW = this.state.j ^ this.state.bE;
		this.state.t = this.state.aW & ~this.state.al;
		// bS and bI both become bE & ~j here. They start equal but are then combined with
		// different fields.
		this.state.bS = this.state.bE & ~this.state.j;
		this.state.bO = this.state.bS & this.state.al;
		this.state.bI = this.state.bE & ~this.state.j;
		// (bE & j) ^ j reduces to j & ~bE, the bits of j that bE lacks.
		this.state.bM = this.state.bE & this.state.j;
		this.state.bM = this.state.j ^ this.state.bM;
		this.state.t = this.state.bM ^ this.state.t;
		this.state.t = this.state.aL & ~this.state.t;
		this.state.bD = this.state.M & ~this.state.bD;
		this.state.bD = this.state.bw ^ this.state.bD;
		this.state.bD = this.state.bC | this.state.bD;
		this.state.bD = this.state.bQ ^ this.state.bD;
		this.state.bD = this.state.ae & ~this.state.bD;
		this.state.bD = this.state.bU ^ this.state.bD;
		// ad is folded here. The F, N and al terms prepared at the top of mix are now masked with
		// ad and combined with V and aL.
		this.state.ad = this.state.bD ^ this.state.ad;
		this.state.bK = this.state.bK & this.state.ad;
		this.state.bK = this.state.bX ^ this.state.bK;

		this.state.bK = this.state.V & ~this.state.bK;
		this.state.cx = this.state.ad | this.state.cx;
		this.state.cx = this.state.bX ^ this.state.cx;
		this.state.aH = this.state.cx ^ this.state.aH;
		this.state.ag = this.state.ag & ~this.state.ad;
		this.state.ag = this.state.bR ^ this.state.ag;
		this.state.ag = this.state.V & this.state.ag;
		this.state.cx = this.state.cy & this.state.ad;
		this.state.cx = this.state.ce ^ this.state.cx;
		this.state.bK = this.state.cx ^ this.state.bK;
		this.state.bK = this.state.aL & ~this.state.bK;
		this.state.bK = this.state.aH ^ this.state.bK;
		// aI is folded with a value built from the aH, cx and V terms, and is read later to mask
		// the y-based terms.
		this.state.aI = this.state.bK ^ this.state.aI;
		this.state.bK = this.state.ad & this.state.bR;
		this.state.bK = this.state.al ^ this.state.bK;
		this.state.cF = this.state.ad & ~this.state.cF;
		this.state.cF = this.state.i ^ this.state.cF;
		this.state.cF = this.state.V & ~this.state.cF;
		this.state.cC = this.state.cC & this.state.ad;
		this.state.cC = this.state.cA ^ this.state.cC;
		this.state.cC = this.state.V & ~this.state.cC;
		this.state.cC = this.state.bK ^ this.state.cC;
		this.state.bK = this.state.cB & this.state.ad;
		this.state.bK = this.state.cD ^ this.state.bK;
		this.state.bK = this.state.V & this.state.bK;
		this.state.cD = this.state.ad | this.state.al;
		this.state.cD = this.state.aR ^ this.state.cD;
		this.state.cA = this.state.ad & ~this.state.aR;
		this.state.cA = this.state.bZ ^ this.state.cA;
		this.state.cA = this.state.V & this.state.cA;
		this.state.cA = this.state.cD ^ this.state.cA;
		this.state.cE = this.state.cE & ~this.state.ad;
		this.state.cE = this.state.bR ^ this.state.cE;
		this.state.cy = this.state.ad & ~this.state.cy;
		this.state.cy = this.state.al ^ this.state.cy;
		this.state.cF = this.state.cy ^ this.state.cF;
		this.state.cF = this.state.aL & ~this.state.cF;
		this.state.cF = this.state.cA ^ this.state.cF;
		// cF ends as a full value here, XORed with ae, and is compared with w and o further down.
		this.state.cF = this.state.cF ^ this.state.ae;
		this.state.cw = this.state.ad & ~this.state.cw;
		this.state.cw = this.state.aR ^ this.state.cw;
		this.state.ag = this.state.cw ^ this.state.ag;
		this.state.s = this.state.s & this.state.ad;
		this.state.s = this.state.W ^ this.state.s;
		this.state.bK = this.state.s ^ this.state.bK;
		this.state.bK = this.state.aL & ~this.state.bK;
		this.state.bK = this.state.cC ^ this.state.bK;
		this.state.k = this.state.bK ^ this.state.k;
		this.state.cB = this.state.cB & this.state.ad;
		this.state.cB = this.state.cz ^ this.state.cB;
		this.state.cB = this.state.V & ~this.state.cB;
		this.state.cB = this.state.cE ^ this.state.cB;
		this.state.cB = this.state.aL & this.state.cB;
		this.state.cB = this.state.ag ^ this.state.cB;
		// bu is folded here. Earlier masks such as bu | bO and av & ~bu used bu's starting value;
		// those in the final A block read this new one.
		this.state.bu = this.state.cB ^ this.state.bu;
		this.state.aS = this.state.M & ~this.state.aS;
		this.state.aS = this.state.aq ^ this.state.aS;
		this.state.aS = this.state.aS & ~this.state.bC;
		this.state.aq = this.state.M & ~this.state.E;
		this.state.aq = this.state.bJ ^ this.state.aq;
		this.state.aq = this.state.aq & this.state.ac;
		this.state.aq = this.state.bB ^ this.state.aq;
		this.state.bB = this.state.M & ~this.state.ci;
		this.state.bB = this.state.bv ^ this.state.bB;
		this.state.ba = this.state.bB ^ this.state.ba;
		this.state.ck = this.state.ba ^ this.state.ck;
		this.state.af = this.state.ck ^ this.state.af;
		// bz is folded from the af chain. The earlier a & ~bz used bz's starting value, while the
		// bn block below reads this new one.
		this.state.bz = this.state.af ^ this.state.bz;
		this.state.bv = this.state.M & this.state.bv;
		this.state.bv = this.state.E ^ this.state.bv;
		this.state.bv = this.state.ac | this.state.bv;
		this.state.bv = this.state.d ^ this.state.bv;
		this.state.bv = this.state.bv & ~this.state.ay;
		this.state.bv = this.state.aq ^ this.state.bv;
		this.state.aN = this.state.bv ^ this.state.aN;
		// br is folded with the aN chain. aN and bv are then rebuilt from the new br.
		this.state.br = this.state.aN ^ this.state.br;
		this.state.aN = this.state.br | this.state.H;
		this.state.bv = this.state.bY & ~this.state.br;
		this.state.ao = this.state.M & ~this.state.ao;
		this.state.ao = this.state.bx ^ this.state.ao;
		this.state.by = this.state.ao ^ this.state.by;
		this.state.by = this.state.ay | this.state.by;
		this.state.by = this.state.bh ^ this.state.by;
		this.state.B = this.state.by ^ this.state.B;
		// aj is folded here, and the block that follows splits it against h, L, F and p.
		this.state.aj = this.state.B ^ this.state.aj;
		this.state.B = this.state.aj & ~this.state.h;
		this.state.by = this.state.aj & this.state.h;
		this.state.by = this.state.L ^ this.state.by;
		this.state.bh = this.state.aj & this.state.bH;
		this.state.ao = this.state.aj & this.state.h;
		this.state.ao = this.state.bL ^ this.state.ao;
		// bx = F & ~aj. Further down, cz = F & ~(aj & F) reduces to the same value, so the two
		// start equal.
		this.state.bx = this.state.F & ~this.state.aj;
		this.state.aq = this.state.aj & ~this.state.p;
		this.state.d = this.state.aj & this.state.aA;
		this.state.d = this.state.bH ^ this.state.d;
		this.state.af = this.state.aj & ~this.state.h;
		this.state.af = this.state.bH ^ this.state.af;
		this.state.ck = this.state.aj & ~this.state.L;
		this.state.ck = this.state.bL ^ this.state.ck;
		this.state.ba = this.state.aa ^ this.state.aj;
		this.state.bB = this.state.aj | this.state.F;
		// With bB = aj | F, masking out F leaves aj & ~F. For example, aj=0b1100 and F=0b1010 give
		// bB=0b1110 and bJ=0b0100.
		this.state.bJ = this.state.bB & ~this.state.F;
		this.state.cB = this.state.p | this.state.bB;
		this.state.ag = this.state.bB & ~this.state.p;
		this.state.cE = this.state.aj & this.state.F;
		this.state.cz = this.state.F & ~this.state.cE;
		this.state.bK = this.state.cz & ~this.state.p;
		this.state.cC = this.state.p | this.state.cz;
		this.state.s = this.state.bL ^ this.state.aj;
		this.state.W = this.state.aj & this.state.h;
		this.state.cw = this.state.aj ^ this.state.F;
		this.state.aR = this.state.aj & ~this.state.bH;
		this.state.aR = this.state.h ^ this.state.aR;
		this.state.aa = this.state.aj & ~this.state.aa;
		this.state.aa = this.state.L ^ this.state.aa;
		this.state.cA = this.state.aj & this.state.aA;
		this.state.cA = this.state.h ^ this.state.cA;
		this.state.cy = this.state.aj & ~this.state.F;
		this.state.cy = this.state.cy & ~this.state.p;
		this.state.bR = this.state.aj & this.state.cj;
		this.state.bR = this.state.bH ^ this.state.bR;
		this.state.cD = this.state.aj & this.state.h;
		this.state.cD = this.state.bH ^ this.state.cD;
		// bH's partition value has already been consumed by ao, d, af, aR, bR and cD above. It is
		// now reused for bj ^ (M & ~E).
		this.state.bH = this.state.M & ~this.state.E;
		this.state.bH = this.state.bj ^ this.state.bH;
		this.state.aS = this.state.bH ^ this.state.aS;
		this.state.r = this.state.aS ^ this.state.r;
		// D is folded from the r chain. The next block masks many aj-based terms with ~D and ab,
		// and T gates several of them.
		this.state.D = this.state.r ^ this.state.D;
		this.state.r = this.state.D & ~this.state.h;
		this.state.r = this.state.by ^ this.state.r;

		this.state.cA = this.state.cA & ~this.state.D;
		this.state.cA = this.state.s ^ this.state.cA;
		this.state.s = this.state.bh & ~this.state.D;
		this.state.s = this.state.L ^ this.state.s;
		this.state.s = this.state.s & ~this.state.ab;
		this.state.bR = this.state.bR & ~this.state.D;
		this.state.bR = this.state.W ^ this.state.bR;
		this.state.bL = this.state.bL | this.state.D;
		this.state.bL = this.state.ao ^ this.state.bL;
		this.state.bL = this.state.bL & ~this.state.ab;
		this.state.ao = this.state.cD & ~this.state.D;
		this.state.ao = this.state.aA ^ this.state.ao;
		this.state.ao = this.state.ao & ~this.state.ab;
		this.state.aA = this.state.cj & ~this.state.D;
		this.state.aA = this.state.cD ^ this.state.aA;
		this.state.aA = this.state.aA & ~this.state.ab;
		this.state.aA = this.state.bR ^ this.state.aA;
		this.state.aA = this.state.T & ~this.state.aA;
		this.state.bR = this.state.D & ~this.state.h;
		this.state.bR = this.state.cj ^ this.state.bR;
		this.state.cj = this.state.d & ~this.state.D;
		this.state.cj = this.state.aa ^ this.state.cj;
		this.state.ao = this.state.cj ^ this.state.ao;
		this.state.ao = this.state.T & ~this.state.ao;
		this.state.cj = this.state.v & ~this.state.D;
		this.state.aa = this.state.D | this.state.ba;
		this.state.aa = this.state.aa & ~this.state.ab;
		this.state.ck = this.state.ck | this.state.D;
		this.state.ck = this.state.af ^ this.state.ck;
		this.state.ck = this.state.ab | this.state.ck;
		this.state.ck = this.state.r ^ this.state.ck;
		this.state.aA = this.state.ck ^ this.state.aA;
		// c, cd, e and w are folded in turn, each from a separate chain built on D, ab and T. Each
		// step must follow the chain that builds its value.
		this.state.c = this.state.aA ^ this.state.c;
		this.state.aA = this.state.D & this.state.B;
		this.state.aA = this.state.aA & ~this.state.ab;
		this.state.aA = this.state.bR ^ this.state.aA;
		this.state.aA = this.state.T & ~this.state.aA;
		this.state.bR = this.state.aR & ~this.state.D;
		this.state.bR = this.state.by ^ this.state.bR;
		this.state.aa = this.state.bR ^ this.state.aa;
		this.state.ao = this.state.aa ^ this.state.ao;
		this.state.cd = this.state.ao ^ this.state.cd;
		this.state.bh = this.state.D & ~this.state.bh;
		this.state.bh = this.state.aR ^ this.state.bh;
		this.state.s = this.state.bh ^ this.state.s;
		this.state.ba = this.state.D & ~this.state.ba;
		this.state.ba = this.state.by ^ this.state.ba;
		this.state.bL = this.state.ba ^ this.state.bL;
		this.state.bL = this.state.T & ~this.state.bL;
		this.state.bL = this.state.s ^ this.state.bL;
		this.state.e = this.state.bL ^ this.state.e;
		this.state.B = this.state.D & this.state.B;
		this.state.B = this.state.d ^ this.state.B;
		this.state.B = this.state.ab | this.state.B;
		this.state.B = this.state.cA ^ this.state.B;
		this.state.aA = this.state.B ^ this.state.aA;
		this.state.w = this.state.aA ^ this.state.w;
		// These steps split w against cF. With cF=0b1100 and w=0b1010: aA=0b1110, B=0b0110,
		// cA=0b0100, bL=0b0010. d = cA | w equals aA, and s = w & ~bL equals ba = w & cF = 0b1000.
		this.state.aA = this.state.cF | this.state.w;
		this.state.B = this.state.cF ^ this.state.w;
		this.state.cA = this.state.cF & ~this.state.w;
		this.state.d = this.state.cA | this.state.w;
		this.state.bL = this.state.w & ~this.state.cF;
		this.state.s = this.state.w & ~this.state.bL;
		this.state.ba = this.state.w & this.state.cF;
		this.state.at = this.state.a ^ this.state.at;
		this.state.bk = this.state.at ^ this.state.bk;
		this.state.bk = this.state.bn & ~this.state.bk;
		this.state.bk = this.state.aQ ^ this.state.bk;
		this.state.aY = this.state.bk ^ this.state.aY;
		// S is folded here. The block that follows splits S against bC and bs, and this S is read
		// once more when aP is finished.
		this.state.S = this.state.aY ^ this.state.S;
		this.state.aY = this.state.S & ~this.state.bC;
		this.state.bk = this.state.aY & ~this.state.bs;
		this.state.aY = this.state.aY & ~this.state.bs;
		this.state.aQ = this.state.bC | this.state.S;
		this.state.at = this.state.bs | this.state.aQ;
		// (bs | aQ) ^ aQ reduces to bs & ~aQ. For example, bs=0b0110 and aQ=0b0011 give 0b0111 ^
		// 0b0011 = 0b0100.
		this.state.at = this.state.aQ ^ this.state.at;
		this.state.aE = this.state.at ^ this.state.aE;
		this.state.aE = this.state.K | this.state.aE;
		this.state.at = this.state.aQ & ~this.state.bC;
		this.state.at = this.state.bs | this.state.at;
		this.state.aY = this.state.aQ ^ this.state.aY;
		this.state.aY = this.state.ae & ~this.state.aY;
		this.state.aY = this.state.bC ^ this.state.aY;
		this.state.cg = this.state.aY ^ this.state.cg;
		this.state.cg = this.state.be | this.state.cg;
		this.state.aY = this.state.bC & ~this.state.S;
		this.state.aV = this.state.aY ^ this.state.aV;
		this.state.aV = this.state.ae & this.state.aV;
		this.state.aE = this.state.aV ^ this.state.aE;
		this.state.aE = this.state.aE & ~this.state.be;
		this.state.aV = this.state.aY & ~this.state.bs;
		this.state.aV = this.state.aV & ~this.state.ae;
		this.state.aV = this.state.K | this.state.aV;
		this.state.aY = this.state.aY & ~this.state.bs;
		this.state.aY = this.state.aQ ^ this.state.aY;
		this.state.aX = this.state.aY ^ this.state.aX;
		this.state.aX = this.state.K | this.state.aX;
		this.state.aY = this.state.S ^ this.state.bC;
		this.state.a = this.state.bs | this.state.aY;
		this.state.a = this.state.aQ ^ this.state.a;
		this.state.by = this.state.ae & ~this.state.a;
		this.state.bk = this.state.aY ^ this.state.bk;
		this.state.bk = this.state.ae | this.state.bk;
		this.state.bh = this.state.S & this.state.bC;
		this.state.au = this.state.bh ^ this.state.au;
		this.state.au = this.state.K | this.state.au;
		this.state.aR = this.state.bh & ~this.state.bs;
		this.state.aR = this.state.aQ ^ this.state.aR;
		this.state.aR = this.state.K | this.state.aR;
		this.state.ao = this.state.bs | this.state.bh;
		// As with at above, (bs | bh) ^ bh reduces to bs & ~bh.
		this.state.ao = this.state.bh ^ this.state.ao;
		this.state.ch = this.state.ao ^ this.state.ch;
		this.state.ch = this.state.K | this.state.ch;
		this.state.ao = this.state.bh & this.state.ae;
		this.state.aa = this.state.bs | this.state.bh;
		this.state.aa = this.state.aY ^ this.state.aa;
		this.state.ao = this.state.aa ^ this.state.ao;
		this.state.aV = this.state.ao ^ this.state.aV;
		this.state.ao = this.state.bC & ~this.state.bh;
		this.state.aa = this.state.bs | this.state.ao;
		this.state.aa = this.state.ae & ~this.state.aa;
		this.state.bR = this.state.bs | this.state.ao;
		this.state.bR = this.state.aQ ^ this.state.bR;
		this.state.aa = this.state.bR ^ this.state.aa;
		this.state.aR = this.state.aa ^ this.state.aR;
		this.state.aR = this.state.aR & ~this.state.be;
		this.state.at = this.state.ao ^ this.state.at;
		this.state.ca = this.state.at ^ this.state.ca;
		this.state.au = this.state.ca ^ this.state.au;
		this.state.cg = this.state.au ^ this.state.cg;
		// x is folded from the cg chain. The following steps combine x with aj, F and p, gated by
		// h and N.
		this.state.x = this.state.cg ^ this.state.x;
		this.state.cg = this.state.bJ ^ this.state.x;
		this.state.au = this.state.p | this.state.cg;
		this.state.ca = this.state.cg & this.state.p;
		// (cg & p) ^ cg reduces to cg & ~p, and h then clears the bits that this value sets.
		this.state.ca = this.state.cg ^ this.state.ca;
		this.state.ca = this.state.h & ~this.state.ca;
		this.state.cg = this.state.x & ~this.state.cE;
		this.state.cg = this.state.bB ^ this.state.cg;
		this.state.aq = this.state.cg ^ this.state.aq;
		this.state.aq = this.state.h & ~this.state.aq;
		this.state.ao = this.state.x & this.state.cw;
		this.state.ao = this.state.bB ^ this.state.ao;
		this.state.ao = this.state.p | this.state.ao;
		this.state.aa = this.state.x & ~this.state.bB;
		this.state.aa = this.state.bx ^ this.state.aa;
		this.state.au = this.state.aa ^ this.state.au;
		this.state.au = this.state.h & ~this.state.au;
		this.state.aa = this.state.x & this.state.aj;
		this.state.ao = this.state.aa ^ this.state.ao;
		this.state.au = this.state.ao ^ this.state.au;
		this.state.au = this.state.N & this.state.au;
		this.state.ao = this.state.x & ~this.state.cE;
		this.state.ao = this.state.bx ^ this.state.ao;
		this.state.cy = this.state.ao ^ this.state.cy;
		this.state.aq = this.state.cy ^ this.state.aq;
		this.state.aq = this.state.N & this.state.aq;
		this.state.cy = this.state.x & this.state.aj;
		this.state.cy = this.state.F ^ this.state.cy;
		this.state.bK = this.state.cy ^ this.state.bK;
		this.state.bK = this.state.h & this.state.bK;
		this.state.cy = this.state.x & ~this.state.bB;
		this.state.cy = this.state.bJ ^ this.state.cy;
		this.state.bK = this.state.cy ^ this.state.bK;
		this.state.bK = this.state.N & ~this.state.bK;
		this.state.cw = this.state.x & ~this.state.cw;
		this.state.cw = this.state.cE ^ this.state.cw;
		this.state.ag = this.state.cw ^ this.state.ag;
		this.state.cw = this.state.x & this.state.bB;
		this.state.cw = this.state.cz ^ this.state.cw;
		this.state.cC = this.state.cw ^ this.state.cC;
		this.state.cC = this.state.h & this.state.cC;
		this.state.aF = this.state.cw ^ this.state.aF;
		this.state.aD = this.state.aF ^ this.state.aD;
		this.state.bK = this.state.aD ^ this.state.bK;
		this.state.bK = this.state.bK ^ this.state.bs;
		this.state.aD = this.state.x & this.state.aj;
		// (x & aj) ^ aj reduces to aj & ~x before it is masked with p and h.
		this.state.aD = this.state.aj ^ this.state.aD;
		this.state.aD = this.state.aD & this.state.p;
		this.state.aD = this.state.h & ~this.state.aD;
		this.state.aD = this.state.ag ^ this.state.aD;
		this.state.ag = this.state.x & ~this.state.bB;
		// bB at this point still holds aj | F, so bB ^ (x & ~bB) equals x | bB, that is x | aj |
		// F.
		this.state.ag = this.state.bB ^ this.state.ag;
		this.state.cB = this.state.ag ^ this.state.cB;
		this.state.cB = this.state.h & this.state.cB;
		this.state.cB = this.state.N & ~this.state.cB;
		this.state.cB = this.state.aD ^ this.state.cB;
		// G is folded here, and the next steps split it against cd.
		this.state.G = this.state.cB ^ this.state.G;
		// cB, aD and ag all become G & ~cd and are then changed in different ways. bB's (cd | G) ^
		// G gives the other side, cd & ~G.
		this.state.cB = this.state.G & ~this.state.cd;
		this.state.aD = this.state.G & ~this.state.cd;
		this.state.ag = this.state.G & ~this.state.cd;
		this.state.bB = this.state.cd | this.state.G;
		this.state.bB = this.state.G ^ this.state.bB;
		this.state.aF = this.state.cd | this.state.G;
		this.state.cw = this.state.x & ~this.state.aj;
		this.state.cw = this.state.bJ ^ this.state.cw;
		this.state.bJ = this.state.cw ^ this.state.p;
		this.state.cC = this.state.bJ ^ this.state.cC;
		this.state.aq = this.state.cC ^ this.state.aq;
		// Y is folded here. The steps after it split Y against e: aq = e | Y, cC = e & Y, bJ = e ^
		// Y, cz = e & ~Y, cy = Y & ~e. cE = e & ~cz equals cC, and ao = e | cy equals aq.
		this.state.Y = this.state.aq ^ this.state.Y;
		this.state.aq = this.state.e | this.state.Y;
		this.state.cC = this.state.Y & this.state.e;
		this.state.bJ = this.state.Y ^ this.state.e;
		this.state.cz = this.state.e & ~this.state.Y;
		this.state.cE = this.state.e & ~this.state.cz;
		this.state.cy = this.state.Y & ~this.state.e;
		this.state.ao = this.state.e | this.state.cy;
		this.state.cw = this.state.p | this.state.cw;
		this.state.cw = this.state.cg ^ this.state.cw;
		this.state.ca = this.state.cw ^ this.state.ca;
		this.state.au = this.state.ca ^ this.state.au;
		// ac is folded here. Every earlier mask with ac used its starting value.
		this.state.ac = this.state.au ^ this.state.ac;
		this.state.at = this.state.ae | this.state.at;
		this.state.at = this.state.a ^ this.state.at;
		this.state.at = this.state.at & ~this.state.K;
		this.state.bh = this.state.ae | this.state.bh;
		this.state.ch = this.state.bh ^ this.state.ch;
		this.state.ch = this.state.be | this.state.ch;
		this.state.ch = this.state.aV ^ this.state.ch;
		// bn is folded from the ch chain. Most terms up to the second Q update are built from the
		// new bn, bE, l, cf and P.
		this.state.bn = this.state.ch ^ this.state.bn;
		this.state.ch = this.state.bn & ~this.state.bE;
		this.state.aV = this.state.ch & ~this.state.l;
		this.state.aV = this.state.bn ^ this.state.aV;
		this.state.bh = this.state.cf | this.state.aV;
		this.state.bh = this.state.bn ^ this.state.bh;
		this.state.bh = this.state.P | this.state.bh;
		// ae and a both become ch & ~cf here. ae's starting value was last read just above for at
		// and bh.
		this.state.ae = this.state.ch & ~this.state.cf;
		this.state.a = this.state.ch & ~this.state.cf;
		this.state.cc = this.state.bn & ~this.state.cc;
		this.state.cc = this.state.b ^ this.state.cc;
		this.state.b = this.state.bz & this.state.cc;
		this.state.au = this.state.bn | this.state.ap;
		this.state.au = this.state.au & ~this.state.bz;
		this.state.au = this.state.cc ^ this.state.au;
		this.state.cc = this.state.bE & ~this.state.bn;
		this.state.ca = this.state.cc & ~this.state.l;
		this.state.cw = this.state.ca & ~this.state.cf;
		this.state.ca = this.state.cf | this.state.ca;
		this.state.bA = this.state.bn | this.state.bA;
		this.state.bA = this.state.am ^ this.state.bA;
		this.state.b = this.state.bA ^ this.state.b;
		this.state.bA = this.state.bE | this.state.bn;
		this.state.cg = this.state.l | this.state.bA;
		this.state.bx = this.state.cf | this.state.bA;
		this.state.bx = this.state.bA ^ this.state.bx;
		// aa, bR and r each start from bA & ~l, because bA keeps bE | bn throughout this stretch.
		// Each is then combined with a different field.
		this.state.aa = this.state.bA & ~this.state.l;
		this.state.aa = this.state.bE ^ this.state.aa;
		this.state.a = this.state.aa ^ this.state.a;
		this.state.a = this.state.P | this.state.a;
		this.state.aa = this.state.bA & ~this.state.l;
		this.state.bR = this.state.bA & ~this.state.l;
		this.state.aQ = this.state.bA & ~this.state.bn;
		this.state.ck = this.state.l | this.state.aQ;
		this.state.ck = this.state.ch ^ this.state.ck;
		this.state.r = this.state.bA & ~this.state.l;
		this.state.r = this.state.cf | this.state.r;
		this.state.cm = this.state.bn & this.state.cm;
		this.state.cm = this.state.bz & ~this.state.cm;
		this.state.af = this.state.bE & this.state.bn;
		this.state.cD = this.state.af & ~this.state.l;
		this.state.cD = this.state.bn ^ this.state.cD;
		this.state.W = this.state.cf | this.state.cD;
		this.state.cD = this.state.cD & this.state.cf;
		this.state.cD = this.state.bn ^ this.state.cD;
		this.state.cD = this.state.P | this.state.cD;
		this.state.aS = this.state.bn & ~this.state.af;
		this.state.bH = this.state.l | this.state.aS;
		this.state.bH = this.state.bA ^ this.state.bH;
		this.state.ca = this.state.bH ^ this.state.ca;
		this.state.bh = this.state.ca ^ this.state.bh;
		this.state.bR = this.state.aS ^ this.state.bR;
		this.state.av = this.state.bR ^ this.state.av;
		this.state.av = this.state.av & ~this.state.P;
		this.state.av = this.state.bx ^ this.state.av;
		this.state.av = this.state.bi & ~this.state.av;
		this.state.cw = this.state.af ^ this.state.cw;
		this.state.bx = this.state.af & ~this.state.l;
		this.state.bx = this.state.cc ^ this.state.bx;
		this.state.cc = this.state.l | this.state.bn;
		this.state.cc = this.state.bA ^ this.state.cc;
		this.state.cc = this.state.cf & ~this.state.cc;
		this.state.cc = this.state.bn ^ this.state.cc;
		this.state.cc = this.state.cc & ~this.state.P;
		this.state.g = this.state.g & ~this.state.bn;
		this.state.aw = this.state.bn & this.state.aw;
		this.state.aw = this.state.aU ^ this.state.aw;
		this.state.aw = this.state.bz & this.state.aw;
		this.state.aw = this.state.cu ^ this.state.aw;
		this.state.aw = this.state.cf | this.state.aw;
		this.state.aw = this.state.b ^ this.state.aw;
		// This is Q's second update. From here Q-based masks, including those in the final A
		// block, use this value.
		this.state.Q = this.state.aw ^ this.state.Q;
		this.state.aw = this.state.Q & ~this.state.cE;
		this.state.aw = this.state.Y ^ this.state.aw;
		this.state.aw = this.state.bu | this.state.aw;
		this.state.b = this.state.Q & ~this.state.cy;
		this.state.cu = this.state.bE ^ this.state.bn;
		this.state.aU = this.state.cu & ~this.state.l;
		this.state.aU = this.state.af ^ this.state.aU;
		this.state.W = this.state.aU ^ this.state.W;
		this.state.cD = this.state.W ^ this.state.cD;
		this.state.cg = this.state.cu ^ this.state.cg;
		this.state.r = this.state.cg ^ this.state.r;
		this.state.a = this.state.r ^ this.state.a;
		this.state.av = this.state.a ^ this.state.av;
		// o is folded here. The steps after it build terms from o, cF and w, reusing the partition
		// of w and cF made after D.
		this.state.o = this.state.av ^ this.state.o;
		this.state.av = this.state.o & this.state.cF;
		// These reduce to short forms: (o & cF) ^ cF is cF & ~o, (o & ~cF) ^ cF is o | cF, and (o
		// & B) ^ B is B & ~o.
		this.state.av = this.state.cF ^ this.state.av;
		this.state.a = this.state.aA ^ this.state.o;
		this.state.r = this.state.o & this.state.cF;
		this.state.r = this.state.w ^ this.state.r;
		this.state.cg = this.state.o & this.state.bL;
		this.state.W = this.state.o & ~this.state.cF;
		this.state.W = this.state.cF ^ this.state.W;
		this.state.aU = this.state.o & this.state.w;
		this.state.aU = this.state.bL ^ this.state.aU;
		this.state.af = this.state.o & this.state.cA;
		this.state.af = this.state.d ^ this.state.af;
		this.state.d = this.state.o & this.state.d;
		this.state.d = this.state.ba ^ this.state.d;
		this.state.bA = this.state.o & ~this.state.B;
		this.state.bA = this.state.bL ^ this.state.bA;
		this.state.bR = this.state.o & ~this.state.cF;
		this.state.bR = this.state.w ^ this.state.bR;
		this.state.aS = this.state.o & ~this.state.cF;
		this.state.aS = this.state.cA ^ this.state.aS;
		this.state.ca = this.state.o & this.state.B;
		this.state.ca = this.state.B ^ this.state.ca;
		this.state.bH = this.state.o & ~this.state.aA;
		this.state.bH = this.state.ba ^ this.state.bH;
		this.state.ba = this.state.o & this.state.cF;
		this.state.ba = this.state.cA ^ this.state.ba;
		this.state.cA = this.state.cu & ~this.state.l;
		this.state.cA = this.state.ch ^ this.state.cA;
		this.state.ae = this.state.cA ^ this.state.ae;
		this.state.ae = this.state.ae & ~this.state.P;
		this.state.ae = this.state.bi & ~this.state.ae;
		this.state.cA = this.state.cf | this.state.cu;
		this.state.cA = this.state.aV ^ this.state.cA;
		this.state.cA = this.state.cA & ~this.state.P;
		this.state.cA = this.state.cw ^ this.state.cA;
		this.state.cA = this.state.bi & this.state.cA;
		this.state.cA = this.state.bh ^ this.state.cA;
		// bb is folded from the cA chain. That chain is gated by bi and P and ends with bh.
		this.state.bb = this.state.cA ^ this.state.bb;
		this.state.aa = this.state.cu ^ this.state.aa;
		this.state.aa = this.state.cf | this.state.aa;
		this.state.aa = this.state.ck ^ this.state.aa;
		this.state.cc = this.state.aa ^ this.state.cc;
		this.state.ae = this.state.cc ^ this.state.ae;
		// K is folded here. Earlier K | … masks in the S block used K's starting value.
		this.state.K = this.state.ae ^ this.state.K;
		this.state.cq = this.state.cq & ~this.state.bn;
		this.state.aP = this.state.bn & this.state.aP;
		this.state.aP = this.state.bz & this.state.aP;
		this.state.bp = this.state.bn & ~this.state.bp;
		this.state.bp = this.state.cv ^ this.state.bp;
		this.state.bp = this.state.bz & this.state.bp;
		this.state.bp = this.state.g ^ this.state.bp;
		this.state.bp = this.state.cf | this.state.bp;
		this.state.cr = this.state.bn & this.state.cr;
		this.state.cr = this.state.aT ^ this.state.cr;
		this.state.cr = this.state.bz & this.state.cr;
		this.state.cr = this.state.cq ^ this.state.cr;
		this.state.cr = this.state.cf | this.state.cr;
		this.state.cr = this.state.au ^ this.state.cr;
		// This is M's second update. No step after it in mix reads M.
		this.state.M = this.state.cr ^ this.state.M;
		this.state.cr = this.state.cf | this.state.bn;
		this.state.cr = this.state.bx ^ this.state.cr;
		this.state.cr = this.state.P | this.state.cr;
		this.state.cs = this.state.bn & ~this.state.cs;
		this.state.cs = this.state.ai ^ this.state.cs;
		this.state.ai = this.state.l | this.state.bn;
		this.state.ai = this.state.cf | this.state.ai;
		this.state.ai = this.state.aQ ^ this.state.ai;
		this.state.cr = this.state.ai ^ this.state.cr;
		this.state.cr = this.state.bi & ~this.state.cr;
		this.state.cr = this.state.cD ^ this.state.cr;
		// ay is folded here. Earlier ay masks in the M block used its starting value; the steps
		// below read this new one.
		this.state.ay = this.state.cr ^ this.state.ay;
		// cD and cr both become cd | G | ay. Only cr is then XORed with ay, which leaves (cd | G)
		// & ~ay.
		this.state.cr = this.state.G | this.state.ay;
		this.state.cD = this.state.cd | this.state.cr;
		this.state.cr = this.state.cd | this.state.cr;
		this.state.cr = this.state.ay ^ this.state.cr;
		this.state.ai = this.state.ay ^ this.state.G;
		this.state.aQ = this.state.cd | this.state.ai;
		this.state.bx = this.state.ai & ~this.state.cd;
		this.state.au = this.state.ai ^ this.state.cd;
		this.state.cq = this.state.G & ~this.state.ay;
		// cq holds G & ~ay, so G & ~cq equals G & ay. For example, G=0b1100 and ay=0b1010 give
		// cq=0b0100 and aT=0b1000.
		this.state.aT = this.state.G & ~this.state.cq;
		this.state.aT = this.state.cd | this.state.aT;
		this.state.aT = this.state.cq ^ this.state.aT;
		this.state.cB = this.state.cq ^ this.state.cB;
		this.state.bx = this.state.cq ^ this.state.bx;
		this.state.g = this.state.ay & this.state.G;
		this.state.g = this.state.g ^ this.state.cd;
		this.state.cv = this.state.ay & ~this.state.G;
		// cv is ay & ~G, so G | cv equals G | ay.
		this.state.ae = this.state.G | this.state.cv;
		this.state.aQ = this.state.ae ^ this.state.aQ;
		this.state.ae = this.state.ae & ~this.state.cd;
		this.state.ae = this.state.ay ^ this.state.ae;
		this.state.cc = this.state.cd | this.state.cv;
		this.state.cc = this.state.ai ^ this.state.cc;
		this.state.ai = this.state.cv & ~this.state.cd;
		this.state.ag = this.state.cv ^ this.state.ag;
		this.state.cp = this.state.bn & ~this.state.cp;
		this.state.cp = this.state.bY ^ this.state.cp;
		this.state.cp = this.state.bz & ~this.state.cp;
		this.state.cp = this.state.cs ^ this.state.cp;
		this.state.bp = this.state.cp ^ this.state.bp;
		// y is folded here. The steps that follow combine y with G, cd and ay, and use aI to gate
		// the results.
		this.state.y = this.state.bp ^ this.state.y;
		this.state.cr = this.state.cr & ~this.state.y;
		this.state.cr = this.state.au ^ this.state.cr;
		this.state.bp = this.state.bB & this.state.y;
		this.state.bp = this.state.aF ^ this.state.bp;
		this.state.bp = this.state.aI & ~this.state.bp;
		this.state.ae = this.state.y | this.state.ae;
		this.state.aD = this.state.y & ~this.state.aD;
		this.state.aD = this.state.aQ ^ this.state.aD;
		this.state.bB = this.state.bB & this.state.y;
		this.state.bB = this.state.cD ^ this.state.bB;
		this.state.bp = this.state.bB ^ this.state.bp;
		this.state.bB = this.state.cq & ~this.state.y;
		this.state.bB = this.state.cq ^ this.state.bB;
		this.state.bB = this.state.aI & ~this.state.bB;
		this.state.bB = this.state.aD ^ this.state.bB;
		this.state.cc = this.state.y & ~this.state.cc;
		this.state.cc = this.state.au ^ this.state.cc;
		this.state.aF = this.state.y & ~this.state.aF;
		this.state.aF = this.state.bx ^ this.state.aF;
		this.state.aF = this.state.aI & ~this.state.aF;
		this.state.aF = this.state.ae ^ this.state.aF;
		this.state.cq = this.state.y & ~this.state.cq;
		this.state.cq = this.state.ay ^ this.state.cq;
		this.state.cq = this.state.aI & ~this.state.cq;
		this.state.cq = this.state.cr ^ this.state.cq;
		this.state.aT = this.state.aT ^ this.state.y;
		this.state.cr = this.state.y & ~this.state.g;
		this.state.cr = this.state.ay ^ this.state.cr;
		this.state.cr = this.state.cr & this.state.aI;
		this.state.cr = this.state.aT ^ this.state.cr;
		this.state.g = this.state.y | this.state.g;
		this.state.g = this.state.au ^ this.state.g;
		this.state.g = this.state.aI & ~this.state.g;
		this.state.au = this.state.G | this.state.y;
		this.state.ag = this.state.ag & this.state.y;
		this.state.ag = this.state.cB ^ this.state.ag;
		this.state.ag = this.state.aI & ~this.state.ag;
		this.state.ag = this.state.cc ^ this.state.ag;
		this.state.cc = this.state.y & ~this.state.G;
		this.state.ai = this.state.ai & this.state.y;
		this.state.ai = this.state.G ^ this.state.ai;
		this.state.g = this.state.ai ^ this.state.g;
		this.state.ai = this.state.y & ~this.state.G;
		this.state.ct = this.state.bn & this.state.ct;
		this.state.ct = this.state.bG ^ this.state.ct;
		this.state.aP = this.state.ct ^ this.state.aP;
		this.state.aP = this.state.aP & ~this.state.cf;
		this.state.am = this.state.bn & ~this.state.am;
		this.state.am = this.state.cl ^ this.state.am;
		this.state.cm = this.state.am ^ this.state.cm;
		this.state.aP = this.state.cm ^ this.state.aP;
		// S here is still the value folded in the S block; S is overwritten with bl-based scratch
		// only later.
		this.state.aP = this.state.aP ^ this.state.S;
		this.state.bs = this.state.S & ~this.state.bs;
		this.state.bs = this.state.aY ^ this.state.bs;
		this.state.bk = this.state.bs ^ this.state.bk;
		this.state.at = this.state.bk ^ this.state.at;
		this.state.aR = this.state.at ^ this.state.aR;
		// bl is folded here. The next block splits bl against j and bE, and al and aL gate the
		// results.
		this.state.bl = this.state.aR ^ this.state.bl;
		this.state.aR = this.state.j & ~this.state.bl;
		this.state.at = this.state.bE & this.state.aR;

		this.state.bk = this.state.bl & this.state.j;
		this.state.aY = this.state.bE & this.state.bk;
		this.state.aY = this.state.aR ^ this.state.aY;
		this.state.aY = this.state.al | this.state.aY;
		this.state.aR = this.state.j | this.state.bl;
		this.state.aR = this.state.bE & ~this.state.aR;
		this.state.aR = this.state.aR & this.state.al;
		this.state.aR = this.state.aW ^ this.state.aR;
		this.state.aW = this.state.bl & ~this.state.j;
		this.state.S = this.state.bE & this.state.aW;
		this.state.S = this.state.aW ^ this.state.S;
		this.state.S = this.state.S & this.state.al;
		this.state.at = this.state.aW ^ this.state.at;
		this.state.cm = this.state.al | this.state.at;
		this.state.at = this.state.at & this.state.al;
		this.state.aW = this.state.j | this.state.aW;
		this.state.am = this.state.bE & this.state.aW;
		this.state.am = this.state.bk ^ this.state.am;
		this.state.at = this.state.am ^ this.state.at;
		this.state.aW = this.state.aW ^ this.state.bE;
		this.state.aW = this.state.al & this.state.aW;
		this.state.aW = this.state.bM ^ this.state.aW;
		this.state.aW = this.state.aL & ~this.state.aW;
		this.state.bM = this.state.bl & ~this.state.al;
		this.state.bM = this.state.bS ^ this.state.bM;
		this.state.bM = this.state.aL & ~this.state.bM;
		this.state.bM = this.state.at ^ this.state.bM;
		this.state.bM = this.state.bM & ~this.state.bi;
		this.state.at = this.state.bl ^ this.state.j;
		this.state.bO = this.state.at ^ this.state.bO;
		this.state.bO = this.state.aL & this.state.bO;
		this.state.bO = this.state.aR ^ this.state.bO;
		this.state.aR = this.state.bE & ~this.state.at;
		this.state.aR = this.state.j ^ this.state.aR;
		this.state.bS = this.state.al | this.state.aR;
		this.state.aR = this.state.al | this.state.aR;
		this.state.am = this.state.bE & ~this.state.at;
		this.state.am = this.state.bl ^ this.state.am;
		this.state.aR = this.state.am ^ this.state.aR;
		this.state.aR = this.state.aL & ~this.state.aR;
		this.state.aR = this.state.cm ^ this.state.aR;
		this.state.aR = this.state.aR & ~this.state.bi;
		this.state.cm = this.state.bE & ~this.state.at;
		this.state.cm = this.state.al | this.state.cm;
		this.state.bk = this.state.bE & ~this.state.bl;
		this.state.bk = this.state.at ^ this.state.bk;
		this.state.bk = this.state.bk ^ this.state.al;
		this.state.bI = this.state.bl ^ this.state.bI;
		this.state.aY = this.state.bI ^ this.state.aY;
		this.state.t = this.state.aY ^ this.state.t;
		this.state.aR = this.state.t ^ this.state.aR;
		// E is folded here and at once clears bits of r, the w ^ (o & cF) term. That step has to
		// run after E's update.
		this.state.E = this.state.aR ^ this.state.E;
		this.state.r = this.state.r & ~this.state.E;
		this.state.aR = this.state.aL & this.state.bI;
		this.state.aR = this.state.bk ^ this.state.aR;
		this.state.bM = this.state.aR ^ this.state.bM;
		// O is folded here, and the block that follows splits O against y and G.
		this.state.O = this.state.bM ^ this.state.O;
		this.state.bM = this.state.O ^ this.state.y;
		this.state.aR = this.state.G | this.state.O;
		this.state.aR = this.state.bM ^ this.state.aR;
		this.state.bk = this.state.O & ~this.state.y;
		// t and aY both become bk & ~G. aY is then XORed with ae, while t is left unchanged.
		this.state.t = this.state.bk & ~this.state.G;
		this.state.aY = this.state.bk & ~this.state.G;
		this.state.cl = this.state.y | this.state.bk;
		this.state.ct = this.state.cl & ~this.state.G;
		this.state.bG = this.state.cl & ~this.state.G;
		this.state.bG = this.state.y ^ this.state.bG;
		this.state.ai = this.state.bk ^ this.state.ai;
		this.state.cB = this.state.bk & ~this.state.G;
		this.state.cB = this.state.y ^ this.state.cB;
		this.state.aT = this.state.O | this.state.y;
		this.state.au = this.state.aT ^ this.state.au;
		this.state.aT = this.state.O & ~this.state.G;
		this.state.ae = this.state.y & ~this.state.O;
		this.state.aY = this.state.ae ^ this.state.aY;
		// ae holds y & ~O, so y & ~ae equals y & O.
		this.state.bx = this.state.y & ~this.state.ae;
		this.state.ct = this.state.bx ^ this.state.ct;
		this.state.aD = this.state.G | this.state.bx;
		this.state.aD = this.state.ae ^ this.state.aD;
		this.state.cD = this.state.ae & ~this.state.G;
		this.state.cD = this.state.cl ^ this.state.cD;
		this.state.cl = this.state.ae ^ this.state.G;
		this.state.aQ = this.state.O & ~this.state.G;
		// (O & ~G) ^ O reduces to O & G.
		this.state.aQ = this.state.O ^ this.state.aQ;
		this.state.cp = this.state.O & this.state.y;
		this.state.cp = this.state.cp & ~this.state.G;
		this.state.cp = this.state.bx ^ this.state.cp;
		this.state.bS = this.state.bI ^ this.state.bS;
		this.state.bS = this.state.aL & this.state.bS;
		this.state.cm = this.state.bI ^ this.state.cm;
		this.state.bS = this.state.cm ^ this.state.bS;
		this.state.bS = this.state.bS | this.state.bi;
		this.state.bS = this.state.bO ^ this.state.bS;
		// m is folded from the bS chain, which ends with bO and is gated by bi.
		this.state.m = this.state.bS ^ this.state.m;
		this.state.bS = this.state.bE & this.state.bl;
		this.state.bS = this.state.at ^ this.state.bS;
		this.state.at = this.state.al & this.state.bS;
		this.state.at = this.state.bI ^ this.state.at;
		this.state.aW = this.state.at ^ this.state.aW;
		this.state.bS = this.state.al & ~this.state.bS;
		this.state.bS = this.state.am ^ this.state.bS;
		this.state.bS = this.state.aL & this.state.bS;
		this.state.bS = this.state.S ^ this.state.bS;
		this.state.bS = this.state.bi | this.state.bS;
		this.state.bS = this.state.aW ^ this.state.bS;
		// A is folded here, and the last block combines A with e, Y, cz and the second Q, gated by
		// bu.
		this.state.A = this.state.bS ^ this.state.A;
		this.state.bS = this.state.A & this.state.e;
		// (A & e) ^ e reduces to e & ~A before Q clears the bits it sets.
		this.state.bS = this.state.e ^ this.state.bS;
		this.state.bS = this.state.Q & ~this.state.bS;
		this.state.aW = this.state.A & this.state.cy;
		this.state.aW = this.state.e ^ this.state.aW;
		// S and aW both become Q & ~aW. S must be computed first, because it reads aW before aW is
		// overwritten.
		this.state.S = this.state.Q & ~this.state.aW;
		this.state.aW = this.state.Q & ~this.state.aW;
		this.state.am = this.state.e ^ this.state.A;
		this.state.am = this.state.Q & ~this.state.am;
		this.state.at = this.state.A & this.state.bJ;
		// (A & bJ) ^ bJ reduces to bJ & ~A. Since bJ is e ^ Y, this keeps the bits where e and Y
		// differ and A is clear.
		this.state.at = this.state.bJ ^ this.state.at;
		this.state.bI = this.state.Q & ~this.state.A;
		this.state.bO = this.state.A & this.state.e;
		this.state.bO = this.state.cE ^ this.state.bO;
		this.state.bO = this.state.Q & ~this.state.bO;
		this.state.cm = this.state.A & ~this.state.cy;
		this.state.cm = this.state.cz ^ this.state.cm;
		this.state.bI = this.state.cm ^ this.state.bI;
		this.state.bS = this.state.cm ^ this.state.bS;
		this.state.bS = this.state.bS & ~this.state.bu;
		this.state.cm = this.state.A & ~this.state.e;
		this.state.cm = this.state.cz ^ this.state.cm;
		this.state.cm = this.state.Q & this.state.cm;
		this.state.bx = this.state.A & this.state.cz;
		// (A & cz) ^ cz reduces to cz & ~A, with cz still e & ~Y from the Y split.
		this.state.bx = this.state.cz ^ this.state.bx;
		this.state.cs = this.state.A & ~this.state.cz;
		this.state.cs = this.state.Y ^ this.state.cs;
		this.state.am = this.state.cs ^ this.state.am;
		this.state.am = this.state.am & ~this.state.bu;
		this.state.aq = this.state.A & ~this.state.aq;
		this.state.aq = this.state.aq & ~this.state.Q;
		this.state.aq = this.state.bu | this.state.aq;
		this.state.aq = this.state.bI ^ this.state.aq;
		this.state.bI = this.state.A & this.state.Y;
		this.state.bI = this.state.cE ^ this.state.bI;
		this.state.bI = this.state.Q & ~this.state.bI;
		this.state.cs = this.state.A & this.state.e;
		this.state.cs = this.state.Q & ~this.state.cs;
		this.state.cs = this.state.at ^ this.state.cs;
		this.state.cs = this.state.cs & ~this.state.bu;
		this.state.cv = this.state.A & ~this.state.cz;
		this.state.cv = this.state.e ^ this.state.cv;
		// b has held Q & ~cy since the o block. Here it takes in e ^ (A & ~cz) and is folded into
		// aw, the last write of the method.
		this.state.b = this.state.cv ^ this.state.b;
		this.state.aw = this.state.b ^ this.state.aw;
	}

}
