/*
 * Supplies composable settings content around one i4.a0_2 value, kept in $onSelect although the
 * constructor names it navController. Kind 0 emits three ItemRowHelper.settingsItem rows in a
 * fixed order. Each row has string resources, an icon and a NavigationAction built on $onSelect
 * with code 17, 18 or 19. The TUN/VPN icon is built on first use and kept in n0.b_2.e, which later
 * calls and other instances read instead of rebuilding it.
 */
package app.ui.rules;

import com.brivetia.ralsavo.R;

import app.dispatch.ComposeNodeLinker;
import app.ui2.ItemRowHelper;

import kotlin.Unit;

/**
 * Kind 0 draws the routing, DNS and TUN/VPN rows. Any other kind hands onSelect to
 * SettingsItems.content.
 */
public final class SettingsContentLambda implements l8.Function3 {
    public final int kind;
    public final i4.a0_2 $onSelect;

    public SettingsContentLambda(i4.a0_2 navController, int i) {
        this.kind = i;
        this.$onSelect = navController;
    }

    @Override // l8.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        i4.a0_2 onSelect = this.$onSelect;
        switch (i) {
            case 0:
                y.t_2 onWithPadding = (y.t_2) obj;
                s0.o_2 composer = (s0.o_2) obj2;
                int i2 = ((Number) obj3).intValue();
                onWithPadding.getClass();
                // The rows are drawn unless bits 0 and 4 of the flags read 16 and composer.C() is
                // true. Flags of 0 or 17, for example, always draw.
                if ((i2 & 17) == 16 && composer.C()) {
                    composer.P();
                } else {
                    String stringResource = n9.l_2.J(R.string.settings_routing, composer);
                    String stringResource2 = n9.l_2.J(R.string.settings_routing_subtitle, composer);
                    r1.e_2 p = n0.d_2.p();
                    // Each row's action comes from composer.L(). It is replaced by a new
                    // NavigationAction, passed to d0, only when composer.h(onSelect) is true or
                    // the slot holds s0.l_2.a. The codes 17, 18 and 19 are the only difference
                    // between the three actions.
                    boolean h = composer.h(onSelect);
                    Object value = composer.L();
                    if (h || value == s0.l_2.a) {
                        value = new NavigationAction(onSelect, 17);
                        composer.d0(value);
                    }
                    ItemRowHelper.settingsItem(stringResource, stringResource2, p, null, false, (l8.Function0) value, null, composer, 0, 88);
                    String stringResource3 = n9.l_2.J(R.string.settings_dns, composer);
                    String stringResource4 = n9.l_2.J(R.string.settings_dns_auto, composer);
                    r1.e_2 e = b5.t_2.E();
                    boolean h2 = composer.h(onSelect);
                    Object value2 = composer.L();
                    if (h2 || value2 == s0.l_2.a) {
                        value2 = new NavigationAction(onSelect, 18);
                        composer.d0(value2);
                    }
                    // Unlike the routing and TUN/VPN rows, the DNS row passes null as the subtitle
                    // and puts its settings_dns_auto text in the fourth position. Its last
                    // argument is 82 instead of 88.
                    ItemRowHelper.settingsItem(stringResource3, null, e, stringResource4, false, (l8.Function0) value2, null, composer, 0, 82);
                    String stringResource5 = n9.l_2.J(R.string.settings_tun_vpn, composer);
                    String stringResource6 = n9.l_2.J(R.string.settings_tun_vpn_subtitle, composer);
                    r1.e_2 VpnKey = n0.b_2.e;
                    // The vector is built only while n0.b_2.e is null, so the path work runs once
                    // and every later pass reuses the stored value.
                    if (VpnKey == null) {
                        r1.d_2 vector = new r1.d_2("Rounded.VpnKey", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int i10 = r1.g0_2.a;
                        l1.t0_2 group = new l1.t0_2(l1.u_2.b);
                        f9.n_2 pathBuilder = ComposeNodeLinker.startPath(12.65f, 10.0f);
                        pathBuilder.e(11.7f, 7.31f, 8.9f, 5.5f, 5.77f, 6.12f);
                        pathBuilder.f(-2.29f, 0.46f, -4.15f, 2.29f, -4.63f, 4.58f);
                        pathBuilder.e(0.32f, 14.57f, 3.26f, 18.0f, 7.0f, 18.0f);
                        pathBuilder.f(2.61f, 0.0f, 4.83f, -1.67f, 5.65f, -4.0f);
                        pathBuilder.g(17.0f);
                        pathBuilder.s(2.0f);
                        pathBuilder.f(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                        pathBuilder.o(2.0f, -0.9f, 2.0f, -2.0f);
                        pathBuilder.s(-2.0f);
                        pathBuilder.f(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        pathBuilder.o(-0.9f, -2.0f, -2.0f, -2.0f);
                        pathBuilder.h(-8.35f);
                        pathBuilder.d();
                        pathBuilder.k(7.0f, 14.0f);
                        pathBuilder.f(-1.1f, 0.0f, -2.0f, -0.9f, -2.0f, -2.0f);
                        pathBuilder.o(0.9f, -2.0f, 2.0f, -2.0f);
                        pathBuilder.o(2.0f, 0.9f, 2.0f, 2.0f);
                        pathBuilder.o(-0.9f, 2.0f, -2.0f, 2.0f);
                        pathBuilder.d();
                        // After the path is added, vector.b() gives the value that is stored in
                        // n0.b_2.e and used as the row icon.
                        r1.d_2.a(vector, pathBuilder.d, group);
                        VpnKey = vector.b();
                        n0.b_2.e = VpnKey;
                    }
                    boolean h3 = composer.h(onSelect);
                    Object value3 = composer.L();
                    if (h3 || value3 == s0.l_2.a) {
                        value3 = new NavigationAction(onSelect, 19);
                        composer.d0((Object) value3);
                    }
                    ItemRowHelper.settingsItem(stringResource5, stringResource6, VpnKey, null, false, (l8.Function0) value3, null, composer, 0, 88);
                }
                return unit;
            default:
                r.s_2 items = (r.s_2) obj;
                s0.o_2 composer2 = (s0.o_2) obj2;
                ((Number) obj3).intValue();
                // Other kinds read the flags but ignore them and always call SettingsItems.content
                // with $onSelect and 0. getClass() throws NullPointerException on a null receiver.
                items.getClass();
                app.ui2.SettingsItems.content(onSelect, composer2, 0);
                return unit;
        }
    }
}
