/*
 * Implements a two-argument Kotlin function whose behaviour is fixed by switchIndex when the
 * object is built and reused on every invoke. Index 0 passes the first argument to content and
 * returns the result as an s41. Any index other than 0 or 1 passes the first argument to content
 * and returns Unit. Index 1 treats the arguments as a composer and a changed bitmask. It emits a
 * title and two nested containers holding five option rows, each with an icon, two strings and a
 * click handler built around content. Icons for three rows are built on first use and kept in
 * static fields, so later calls only read them.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Both fields are final and public, so one instance always takes the same branch and always hands
 * the same content onward.
 */
public final class SwitchingLambda implements Function2 {
    /**
     * Selects the branch in invoke: 0 and 1 have their own cases, and every other value, negative
     * ones included, falls to default.
     */
    public final int switchIndex;
    /**
     * Called directly in case 0 and in default. In case 1 it is never called here; it is handed to
     * five ContentAction objects, each paired with an index from 3 to 7.
     */
    public final Function1 content;

    public SwitchingLambda(int switchIndex, Function1 content) {
        this.switchIndex = switchIndex;
        this.content = content;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.switchIndex) {
            case 0:
                // Forwards the first argument; the integer argument is ignored
                mj1 scope = (mj1) p1;
                ((Integer) p2).intValue();
                // Casting p2 to Integer throws ClassCastException for any other type, and unboxing
                // a null throws NullPointerException, so a bad second argument fails before
                // content runs. Whatever content returns must be an s41 or the cast here throws.
                return (s41) this.content.invoke(scope);
            case 1:
                // Content listing the ways to add a profile
                f31 composer = (f31) p1;
                // Unboxing throws NullPointerException if p2 is null.
                int changed = (Integer) p2;
                // Bit 0 of changed is passed as an int, and bits 0 and 1 together decide the
                // boolean. changed = 2 gives S(0, false), changed = 3 gives S(1, true) and changed
                // = 0 gives S(0, true). Only when S returns true is anything emitted; otherwise
                // control goes to V() below.
                if (composer.S(changed & 1, (changed & 3) != 2)) {
                    // Called before the first d0(), so it is not nested inside either of the
                    // containers opened below.
                    LiquidGlassStyles.LiquidGlassHost(0, composer);
                    xv1 baseModifier = xv1.a;
                    // The modifier chain is built inside out from xv1.a. vf3.d with 1.0f is
                    // applied first, then pe1.h0 with p13.a(28.0f), then a84.N with 24.0f, so
                    // reordering the calls changes which one wraps which.
                    aw1 containerModifier = a84.N(pe1.h0(vf3.d(baseModifier, 1.0f), p13.a(28.0f), composer), 24.0f);
                    // The outer policy passes 16.0f to am and the inner one passes 10.0f; both use
                    // new wl(0), mq2.u and the trailing 6.
                    sy measurePolicy = qy.a(new am(16.0f, new wl(0)), mq2.u, composer, 6);
                    // Long.hashCode folds the long into an int as (int)(T ^ (T >>> 32)); for T =
                    // 0x1_00000002 that gives 1 ^ 2 = 3.
                    int compositeKeyHash = Long.hashCode(composer.T);
                    dg2 localMap = composer.l();
                    // The key hash, local map and materialized modifier are all read before d0()
                    // opens the node, and are applied to it only after k or m0 has run.
                    aw1 materializedModifier = xq.C(composer, containerModifier);
                    // Dereferences s30.b before r30.b is read; if s30.b is null, this throws
                    // NullPointerException before any node is opened.
                    s30.b.getClass();
                    n40 nodeFactory = r30.b;
                    // Opens the outer node, which the second p(true) at the end closes. The inner
                    // node opened by the second d0() is closed by the first p(true), so the two
                    // pairs stay nested in this order.
                    composer.d0();
                    // When the field S is true, the node is created from nodeFactory through k;
                    // otherwise m0 is called instead. The same nodeFactory serves both containers.
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.m0();
                    }
                    // The update values read from r30 (f, e, g, h, d) are kept in locals and
                    // reused for the inner container. Both nodes therefore receive them in the
                    // same order: policy, local map, key hash, reuse block, modifier.
                    kc updatePolicy = r30.f;
                    o43.v(composer, measurePolicy, updatePolicy);
                    kc updateLocalMap = r30.e;
                    o43.v(composer, localMap, updateLocalMap);
                    kc updateKeyHash = r30.g;
                    o43.v(composer, Integer.valueOf(compositeKeyHash), updateKeyHash);
                    j6 reuseBlock = r30.h;
                    o43.s(composer, reuseBlock);
                    kc updateModifier = r30.d;
                    o43.v(composer, materializedModifier, updateModifier);
                    String title = w53.A(com.brivetia.ralsavo.R.string.profiles_add_config, composer);
                    xr3 titleSmall = ((tx3) composer.j(vx3.a)).g;
                    a11 titleWeight = a11.l;
                    // The title takes field g of the tx3 read through composer.j(vx3.a) as its
                    // style and weight a11.l. It passes field q of the fy read through
                    // composer.j(hy.a) as the third argument, and every other optional argument is
                    // null, zero or false.
                    er3.b(title, null, ((fy) composer.j(hy.a)).q, 0L, titleWeight, null, 0L, null, 0L, 0, false, 0, 0, titleSmall, composer, 1572864, 0,
                            131002);
                    // The inner container uses the bare xv1.a modifier, not containerModifier, so
                    // the 28.0f and 24.0f modifiers apply only to the outer node. The title was
                    // emitted into the outer node before this inner one.
                    sy measurePolicy2 = qy.a(new am(10.0f, new wl(0)), mq2.u, composer, 6);
                    int compositeKeyHash2 = Long.hashCode(composer.T);
                    dg2 localMap2 = composer.l();
                    aw1 materializedModifier2 = xq.C(composer, baseModifier);
                    composer.d0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.m0();
                    }
                    o43.v(composer, measurePolicy2, updatePolicy);
                    o43.v(composer, localMap2, updateLocalMap);
                    // pb2.w receives the same key hash, key-hash update, composer and reuse block
                    // that the outer container passes to o43.v and o43.s in two separate calls.
                    pb2.w(compositeKeyHash2, composer, updateKeyHash, composer, reuseBlock);
                    o43.v(composer, materializedModifier2, updateModifier);
                    // Each icon is built once and then cached
                    m91 linkIcon = sf1.a;
                    if (linkIcon == null) {
                        // On the first call, the link icon is assembled on a builder named
                        // Rounded.Link, given 24.0f for all four dimensions. Every later call
                        // finds sf1.a set and skips this block entirely.
                        l91 iconBuilder = new l91("Rounded.Link", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        List pathIconNodes = gz3.a;
                        ph3 solidBrush = new ph3(vx.b);
                        ra0 pathBuilder = new ra0(2);
                        pathBuilder.j(17.0f, 7.0f);
                        pathBuilder.g(-3.0f);
                        pathBuilder.e(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                        pathBuilder.l(0.45f, 1.0f, 1.0f, 1.0f);
                        pathBuilder.g(3.0f);
                        pathBuilder.e(1.65f, 0.0f, 3.0f, 1.35f, 3.0f, 3.0f);
                        pathBuilder.l(-1.35f, 3.0f, -3.0f, 3.0f);
                        pathBuilder.g(-3.0f);
                        pathBuilder.e(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                        pathBuilder.e(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f);
                        pathBuilder.g(3.0f);
                        pathBuilder.e(2.76f, 0.0f, 5.0f, -2.24f, 5.0f, -5.0f);
                        pathBuilder.k(19.76f, 7.0f, 17.0f, 7.0f);
                        pathBuilder.c();
                        pathBuilder.j(8.0f, 12.0f);
                        pathBuilder.e(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f);
                        pathBuilder.g(6.0f);
                        pathBuilder.e(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                        pathBuilder.l(-0.45f, -1.0f, -1.0f, -1.0f);
                        pathBuilder.f(9.0f);
                        pathBuilder.d(8.45f, 11.0f, 8.0f, 11.45f, 8.0f, 12.0f);
                        pathBuilder.c();
                        pathBuilder.j(10.0f, 15.0f);
                        pathBuilder.f(7.0f);
                        pathBuilder.e(-1.65f, 0.0f, -3.0f, -1.35f, -3.0f, -3.0f);
                        pathBuilder.l(1.35f, -3.0f, 3.0f, -3.0f);
                        pathBuilder.g(3.0f);
                        pathBuilder.e(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                        pathBuilder.l(-0.45f, -1.0f, -1.0f, -1.0f);
                        pathBuilder.f(7.0f);
                        pathBuilder.e(-2.76f, 0.0f, -5.0f, 2.24f, -5.0f, 5.0f);
                        pathBuilder.l(2.24f, 5.0f, 5.0f, 5.0f);
                        pathBuilder.g(3.0f);
                        pathBuilder.e(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                        pathBuilder.d(11.0f, 15.45f, 10.55f, 15.0f, 10.0f, 15.0f);
                        pathBuilder.c();
                        l91.a(iconBuilder, pathBuilder.b, solidBrush);
                        // The path is added to iconBuilder only once, after its last command; b()
                        // then produces the m91 that is stored in sf1.a and shown in the first
                        // row.
                        linkIcon = iconBuilder.b();
                        sf1.a = linkIcon;
                    }
                    String linkTitle = w53.A(com.brivetia.ralsavo.R.string.profiles_subscription_link, composer);
                    String importLabel = w53.A(com.brivetia.ralsavo.R.string.common_import, composer);
                    Function1 action = this.content;
                    // A new handler is built only when composer.f reports action as changed or
                    // when P returns the y30.a marker. Otherwise the object P returned is reused,
                    // so later calls with the same content keep the same handler instance.
                    boolean actionChanged = composer.f(action);
                    Object onLinkClick = composer.P();
                    // This one marker value is the comparison target in all five rows.
                    ux emptyValue = y30.a;
                    if (actionChanged || onLinkClick == emptyValue) {
                        // Index 3 with content. The other rows use 4, 5, 6 and 7 with the same
                        // content, so only the index tells their ContentAction objects apart.
                        onLinkClick = new ContentAction(3, action);
                        composer.j0(onLinkClick);
                    }
                    // Unlike the other rows, the second string here comes from common_import
                    // rather than a subtitle resource. The handler is cast to Function0, so
                    // whatever is held there must be a Function0 or the cast throws.
                    Progress.showProfileItem(linkIcon, linkTitle, importLabel, (Function0) onLinkClick, composer, 0);
                    m91 descriptionIcon = mq.a_2;
                    if (descriptionIcon == null) {
                        // Same build-once pattern as the link icon, keyed on the static mq.a_2,
                        // except that the path starts from pb2.e(14.59f, 2.59f) instead of new
                        // ra0(2).
                        l91 iconBuilder2 = new l91("Rounded.Description", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        List pathIconNodes2 = gz3.a;
                        ph3 solidBrush2 = new ph3(vx.b);
                        ra0 descriptionPath = pb2.e(14.59f, 2.59f);
                        descriptionPath.e(-0.38f, -0.38f, -0.89f, -0.59f, -1.42f, -0.59f);
                        descriptionPath.h(6.0f, 2.0f);
                        descriptionPath.e(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                        descriptionPath.o(16.0f);
                        descriptionPath.e(0.0f, 1.1f, 0.89f, 2.0f, 1.99f, 2.0f);
                        descriptionPath.h(18.0f, 22.0f);
                        descriptionPath.e(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        descriptionPath.h(20.0f, 8.83f);
                        descriptionPath.e(0.0f, -0.53f, -0.21f, -1.04f, -0.59f, -1.41f);
                        descriptionPath.i(-4.82f, -4.83f);
                        descriptionPath.c();
                        descriptionPath.j(15.0f, 18.0f);
                        descriptionPath.h(9.0f, 18.0f);
                        descriptionPath.e(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f);
                        descriptionPath.l(0.45f, -1.0f, 1.0f, -1.0f);
                        descriptionPath.g(6.0f);
                        descriptionPath.e(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f);
                        descriptionPath.l(-0.45f, 1.0f, -1.0f, 1.0f);
                        descriptionPath.c();
                        descriptionPath.j(15.0f, 14.0f);
                        descriptionPath.h(9.0f, 14.0f);
                        descriptionPath.e(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f);
                        descriptionPath.l(0.45f, -1.0f, 1.0f, -1.0f);
                        descriptionPath.g(6.0f);
                        descriptionPath.e(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f);
                        descriptionPath.l(-0.45f, 1.0f, -1.0f, 1.0f);
                        descriptionPath.c();
                        descriptionPath.j(13.0f, 8.0f);
                        descriptionPath.h(13.0f, 3.5f);
                        descriptionPath.h(18.5f, 9.0f);
                        descriptionPath.h(14.0f, 9.0f);
                        descriptionPath.e(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f);
                        descriptionPath.c();
                        l91.a(iconBuilder2, descriptionPath.b, solidBrush2);
                        descriptionIcon = iconBuilder2.b();
                        mq.a_2 = descriptionIcon;
                    }
                    String fileTitle = w53.A(com.brivetia.ralsavo.R.string.profiles_local_file, composer);
                    String fileSubtitle = w53.A(com.brivetia.ralsavo.R.string.profiles_local_file_subtitle, composer);
                    Function1 action2 = this.content;
                    boolean actionChanged2 = composer.f(action2);
                    Object onFileClick = composer.P();
                    if (actionChanged2 || onFileClick == emptyValue) {
                        onFileClick = new ContentAction(4, action2);
                        composer.j0(onFileClick);
                    }
                    Progress.showProfileItem(descriptionIcon, fileTitle, fileSubtitle, (Function0) onFileClick, composer, 0);
                    // Obtained by calling xq.t() rather than through the inline null-check pattern
                    // used for the other built icons.
                    m91 pasteIcon = xq.t();
                    String clipboardTitle = w53.A(com.brivetia.ralsavo.R.string.profiles_clipboard, composer);
                    String clipboardSubtitle = w53.A(com.brivetia.ralsavo.R.string.profiles_clipboard_subtitle, composer);
                    Function1 action3 = this.content;
                    boolean actionChanged3 = composer.f(action3);
                    Object onClipboardClick = composer.P();
                    if (actionChanged3 || onClipboardClick == emptyValue) {
                        onClipboardClick = new ContentAction(5, action3);
                        composer.j0(onClipboardClick);
                    }
                    Progress.showProfileItem(pasteIcon, clipboardTitle, clipboardSubtitle, (Function0) onClipboardClick, composer, 0);
                    m91 qrCodeScannerIcon2 = xf1.l;
                    if (qrCodeScannerIcon2 == null) {
                        // Built only while xf1.l is null, like the other inline icons. Most
                        // commands are direct builder calls, but pb2.y further down adds some
                        // through a helper.
                        l91 iconBuilder3 = new l91("Rounded.QrCodeScanner", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        List pathNodes = gz3.a;
                        ph3 solidBrush3 = new ph3(vx.b);
                        ra0 pathBuilder2 = new ra0(2);
                        pathBuilder2.j(9.5f, 6.5f);
                        pathBuilder2.o(3.0f);
                        pathBuilder2.g(-3.0f);
                        pathBuilder2.o(-3.0f);
                        pathBuilder2.f(9.5f);
                        pathBuilder2.j(11.0f, 5.0f);
                        pathBuilder2.f(5.0f);
                        pathBuilder2.o(6.0f);
                        pathBuilder2.g(6.0f);
                        pathBuilder2.n(5.0f);
                        pathBuilder2.h(11.0f, 5.0f);
                        pathBuilder2.c();
                        pathBuilder2.j(9.5f, 14.5f);
                        pathBuilder2.o(3.0f);
                        pathBuilder2.g(-3.0f);
                        pathBuilder2.o(-3.0f);
                        pathBuilder2.f(9.5f);
                        pathBuilder2.j(11.0f, 13.0f);
                        pathBuilder2.f(5.0f);
                        pathBuilder2.o(6.0f);
                        pathBuilder2.g(6.0f);
                        pathBuilder2.n(13.0f);
                        pathBuilder2.h(11.0f, 13.0f);
                        pathBuilder2.c();
                        pathBuilder2.j(17.5f, 6.5f);
                        pathBuilder2.o(3.0f);
                        pathBuilder2.g(-3.0f);
                        pathBuilder2.o(-3.0f);
                        pathBuilder2.f(17.5f);
                        pathBuilder2.j(19.0f, 5.0f);
                        pathBuilder2.g(-6.0f);
                        pathBuilder2.o(6.0f);
                        pathBuilder2.g(6.0f);
                        pathBuilder2.n(5.0f);
                        pathBuilder2.h(19.0f, 5.0f);
                        pathBuilder2.c();
                        pathBuilder2.j(13.0f, 13.0f);
                        pathBuilder2.g(1.5f);
                        pathBuilder2.o(1.5f);
                        pathBuilder2.f(13.0f);
                        pathBuilder2.n(13.0f);
                        pathBuilder2.c();
                        pathBuilder2.j(14.5f, 14.5f);
                        pathBuilder2.f(16.0f);
                        pathBuilder2.n(16.0f);
                        pathBuilder2.g(-1.5f);
                        pathBuilder2.n(14.5f);
                        pathBuilder2.c();
                        pathBuilder2.j(16.0f, 13.0f);
                        pathBuilder2.g(1.5f);
                        pathBuilder2.o(1.5f);
                        pathBuilder2.f(16.0f);
                        pathBuilder2.n(13.0f);
                        pathBuilder2.c();
                        pathBuilder2.j(13.0f, 16.0f);
                        pathBuilder2.g(1.5f);
                        pathBuilder2.o(1.5f);
                        pathBuilder2.f(13.0f);
                        pathBuilder2.n(16.0f);
                        pathBuilder2.c();
                        pathBuilder2.j(14.5f, 17.5f);
                        pathBuilder2.f(16.0f);
                        pathBuilder2.n(19.0f);
                        pathBuilder2.g(-1.5f);
                        pathBuilder2.n(17.5f);
                        pathBuilder2.c();
                        pathBuilder2.j(16.0f, 16.0f);
                        pathBuilder2.g(1.5f);
                        pathBuilder2.o(1.5f);
                        pathBuilder2.f(16.0f);
                        pathBuilder2.n(16.0f);
                        pathBuilder2.c();
                        pathBuilder2.j(17.5f, 14.5f);
                        pathBuilder2.f(19.0f);
                        pathBuilder2.n(16.0f);
                        pathBuilder2.g(-1.5f);
                        pathBuilder2.n(14.5f);
                        pathBuilder2.c();
                        pathBuilder2.j(17.5f, 17.5f);
                        pathBuilder2.f(19.0f);
                        pathBuilder2.n(19.0f);
                        pathBuilder2.g(-1.5f);
                        pathBuilder2.n(17.5f);
                        pathBuilder2.c();
                        pathBuilder2.j(21.0f, 7.0f);
                        pathBuilder2.h(21.0f, 7.0f);
                        pathBuilder2.e(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f);
                        pathBuilder2.n(4.0f);
                        pathBuilder2.g(-2.0f);
                        pathBuilder2.e(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f);
                        pathBuilder2.o(0.0f);
                        pathBuilder2.e(0.0f, -0.55f, 0.45f, -1.0f, 1.0f, -1.0f);
                        pathBuilder2.g(3.0f);
                        pathBuilder2.e(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f);
                        pathBuilder2.o(3.0f);
                        pathBuilder2.d(22.0f, 6.55f, 21.55f, 7.0f, 21.0f, 7.0f);
                        pathBuilder2.c();
                        pathBuilder2.j(22.0f, 21.0f);
                        pathBuilder2.o(-3.0f);
                        pathBuilder2.e(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f);
                        pathBuilder2.g(0.0f);
                        pathBuilder2.e(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                        pathBuilder2.o(2.0f);
                        pathBuilder2.g(-2.0f);
                        pathBuilder2.e(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                        pathBuilder2.o(0.0f);
                        pathBuilder2.e(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f);
                        pathBuilder2.g(3.0f);
                        pathBuilder2.d(21.55f, 22.0f, 22.0f, 21.55f, 22.0f, 21.0f);
                        pb2.y(pathBuilder2, 3.0f, 22.0f, 3.0f);
                        pathBuilder2.e(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                        pathBuilder2.o(0.0f);
                        pathBuilder2.e(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f);
                        pathBuilder2.f(4.0f);
                        pathBuilder2.o(-2.0f);
                        pathBuilder2.e(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f);
                        pathBuilder2.g(0.0f);
                        pathBuilder2.e(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                        pathBuilder2.o(3.0f);
                        pathBuilder2.d(2.0f, 21.55f, 2.45f, 22.0f, 3.0f, 22.0f);
                        pathBuilder2.c();
                        pathBuilder2.j(2.0f, 3.0f);
                        pathBuilder2.o(3.0f);
                        pathBuilder2.e(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f);
                        pathBuilder2.g(0.0f);
                        pathBuilder2.e(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                        pathBuilder2.n(4.0f);
                        pathBuilder2.g(2.0f);
                        pathBuilder2.e(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                        pathBuilder2.o(0.0f);
                        pathBuilder2.e(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f);
                        pathBuilder2.f(3.0f);
                        pathBuilder2.d(2.45f, 2.0f, 2.0f, 2.45f, 2.0f, 3.0f);
                        pathBuilder2.c();
                        l91.a(iconBuilder3, pathBuilder2.b, solidBrush3);
                        qrCodeScannerIcon2 = iconBuilder3.b();
                        xf1.l = qrCodeScannerIcon2;
                    }
                    String qrTitle = w53.A(com.brivetia.ralsavo.R.string.profiles_scan_qrcode, composer);
                    String qrSubtitle = w53.A(com.brivetia.ralsavo.R.string.profiles_scan_qrcode_subtitle, composer);
                    Function1 action4 = this.content;
                    boolean actionChanged4 = composer.f(action4);
                    Object onScanClick = composer.P();
                    if (actionChanged4 || onScanClick == emptyValue) {
                        onScanClick = new ContentAction(6, action4);
                        composer.j0(onScanClick);
                    }
                    Progress.showProfileItem(qrCodeScannerIcon2, qrTitle, qrSubtitle, (Function0) onScanClick, composer, 0);
                    // Obtained through sp.G() rather than built inline here.
                    m91 customIcon = sp.G();
                    String customTitle = w53.A(com.brivetia.ralsavo.R.string.profiles_custom_config, composer);
                    String customSubtitle = w53.A(com.brivetia.ralsavo.R.string.profiles_custom_config_subtitle, composer);
                    Function1 action5 = this.content;
                    boolean actionChanged5 = composer.f(action5);
                    Object onCustomClick = composer.P();
                    // The ternary is the same test as the || used in the other four rows: true
                    // when action changed, and otherwise true only if P returned y30.a.
                    if (actionChanged5 ? true : onCustomClick == emptyValue) {
                        onCustomClick = new ContentAction(7, action5);
                        composer.j0(onCustomClick);
                    }
                    Progress.showProfileItem(customIcon, customTitle, customSubtitle, (Function0) onCustomClick, composer, 0);
                    // Closes the inner node opened by the second d0(); the following p(true)
                    // closes the outer node opened by the first.
                    composer.p(true);
                    composer.p(true);
                } else {
                    // Reached only when S returns false. Nothing is emitted and no icon cache is
                    // read or built, but the method still returns Unit.
                    composer.V();
                }
                return Unit.INSTANCE;
            // Covers every switchIndex except 0 and 1. Casting p2 to Unit throws
            // ClassCastException for any non-null value of another type, while a null p2 passes
            // the cast. Whatever content returns is discarded and Unit is always returned.
            default:
                // Forwards the first argument; the second is expected to be Unit
                Unit unit = (Unit) p2;
                this.content.invoke(p1);
                return Unit.INSTANCE;
        }
    }
}
