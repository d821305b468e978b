/*
 * Draws one of thirty small pieces of screen content, such as icons, text labels, badges and
 * full-width menu items, into the composer passed as the first argument of j. The id fixed at
 * construction chooses the piece. Each branch casts the second argument to an Integer and checks
 * its low two bits: when they equal 2 and composer.C() returns true, composer.P() is called and
 * nothing is drawn. Two icons build their vector images on first use and store them in static
 * fields, so later calls reuse that object. Every branch returns the shared x7.m_2.a value.
 */
package app.ui.rules;

import com.brivetia.ralsavo.R;

import java.util.ArrayList;

/**
 * Holds only id; the text comes from string resources or literals, the colours from the composer,
 * and two vector images from static caches.
 */
public final class ScreenContentLambda implements l8.e_2 {
    /**
     * Ids 0 to 28 each have their own case; any other value, including 29 or a negative number,
     * falls to the traffic statistics title.
     */
    public final int id;

    public ScreenContentLambda(int id) {
        this.id = id;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        // Same mask as the literal 3 used in the helpers: flags 6 give 6 & 3 = 2 and allow the
        // skip, while flags 1 or 3 always draw.
        int i = 3;
        x7.m_2 unit = x7.m_2.a;
        switch (this.id) {
            case 0:
                saveIcon((s0.o_2) obj, ((Integer) obj2).intValue());
                return unit;
            case 1:
                configNameHint((s0.o_2) obj, ((Integer) obj2).intValue());
                return unit;
            case 2:
                autoUpdateHint((s0.o_2) obj, ((Integer) obj2).intValue());
                return unit;
            case 3:
                dnsServerLabel((s0.o_2) obj, ((Integer) obj2).intValue());
                return unit;
            case 4:
                arrowDropDownIcon((s0.o_2) obj, ((Integer) obj2).intValue());
                return unit;
            case 5:
                dnsJsonLabel((s0.o_2) obj, ((Integer) obj2).intValue());
                return unit;
            case 6:
                nameLabel((s0.o_2) obj, ((Integer) obj2).intValue());
                return unit;
            case 7:
                urlLabel((s0.o_2) obj, ((Integer) obj2).intValue());
                return unit;
            case 8:
                autoUpdateIntervalLabel((s0.o_2) obj, ((Integer) obj2).intValue());
                return unit;
            case 9:
                addProfileIcon((s0.o_2) obj, ((Integer) obj2).intValue());
                return unit;
            case 10:
                searchIcon((s0.o_2) obj, ((Integer) obj2).intValue());
                return unit;
            case 11:
                // Inline title showing the routing settings string, coloured with the o field of
                // the value read through p0.y0_2.a.
                if ((((Integer) obj2).intValue() & i) == 2 && ((s0.o_2) obj).C()) {
                    ((s0.o_2) obj).P();
                } else {
                    p0.g5_2.b(n9.l_2.J(R.string.routing_settings_title, (s0.o_2) obj), null, ((p0.w0_2) ((s0.o_2) obj).k(p0.y0_2.a)).o, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, (s0.o_2) obj, 0, 0, 131066);
                }
                return unit;
            case 12:
                backIcon((s0.o_2) obj, ((Integer) obj2).intValue());
                return unit;
            case 13:
                secondBackIcon((s0.o_2) obj, ((Integer) obj2).intValue());
                return unit;
            case 14:
                refreshIcon((s0.o_2) obj, ((Integer) obj2).intValue());
                return unit;
            case 15:
                // Same shape as case 11, but it shows the common search string in the s colour
                // field.
                if ((((Integer) obj2).intValue() & 3) == 2 && ((s0.o_2) obj).C()) {
                    ((s0.o_2) obj).P();
                } else {
                    p0.g5_2.b(n9.l_2.J(R.string.common_search, (s0.o_2) obj), null, ((p0.w0_2) ((s0.o_2) obj).k(p0.y0_2.a)).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, (s0.o_2) obj, 0, 0, 131066);
                }
                return unit;
            case 16:
                labeledSearchIcon((s0.o_2) obj, ((Integer) obj2).intValue());
                return unit;
            case 17:
                if ((((Integer) obj2).intValue() & i) == 2 && ((s0.o_2) obj).C()) {
                    ((s0.o_2) obj).P();
                } else {
                    // Downloaded badge padded with a_2.k(e1.n_2.a, 4, 2), coloured l1.u_2.c and
                    // styled with the o field read through p0.m5_2.a; it passes 432 and 65528
                    // where plain labels pass 0 and 131066.
                    p0.g5_2.b(n9.l_2.J(R.string.common_downloaded, (s0.o_2) obj), androidx.compose.foundation.layout.a_2.k(e1.n_2.a, 4, 2), l1.u_2.c, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((p0.l5_2) ((s0.o_2) obj).k(p0.m5_2.a)).o, (s0.o_2) obj, 432, 0, 65528);
                }
                return unit;
            case 18:
                if ((((Integer) obj2).intValue() & i) == 2 && ((s0.o_2) obj).C()) {
                    ((s0.o_2) obj).P();
                } else {
                    // Identical to case 17 apart from the ready string, so the two badges only
                    // look alike while both argument lists are kept in step.
                    p0.g5_2.b(n9.l_2.J(R.string.common_ready, (s0.o_2) obj), androidx.compose.foundation.layout.a_2.k(e1.n_2.a, 4, 2), l1.u_2.c, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((p0.l5_2) ((s0.o_2) obj).k(p0.m5_2.a)).o, (s0.o_2) obj, 432, 0, 65528);
                }
                return unit;
            case 19:
                emptyContent((s0.o_2) obj, ((Integer) obj2).intValue());
                return unit;
            case 20:
                addDefaultRuleSetsText((s0.o_2) obj, ((Integer) obj2).intValue());
                return unit;
            case 21:
                moreActionsIcon((s0.o_2) obj, ((Integer) obj2).intValue());
                return unit;
            case 22:
                editMenuItem((s0.o_2) obj, ((Integer) obj2).intValue());
                return unit;
            case 23:
                deleteMenuItem((s0.o_2) obj, ((Integer) obj2).intValue());
                return unit;
            case 24:
                outboundMenuItem((s0.o_2) obj, ((Integer) obj2).intValue());
                return unit;
            case 25:
                inboundMenuItem((s0.o_2) obj, ((Integer) obj2).intValue());
                return unit;
            case 26:
                selectInboundText((s0.o_2) obj, ((Integer) obj2).intValue());
                return unit;
            case 27:
                cloudDownloadIcon((s0.o_2) obj, ((Integer) obj2).intValue());
                return unit;
            case 28:
                addIcon((s0.o_2) obj, ((Integer) obj2).intValue());
                return unit;
            default:
                trafficStatsTitle((s0.o_2) obj, ((Integer) obj2).intValue());
                return unit;
        }
    }

    private static x7.m_2 saveIcon(s0.o_2 composer, int i) {
        // The same check opens every helper: flags 2 or 6 with composer.C() true call
        // composer.P(), while flags 0, 1 or 3 always draw.
        if ((i & 3) == 2 && composer.C()) {
            composer.P();
        } else {
            // Icon from n0.f_2.t(), described by the localized save string and tinted with the o
            // colour.
            p0.z1_2.b(n0.f_2.t(), n9.l_2.J(R.string.common_save, composer), null, ((p0.w0_2) composer.k(p0.y0_2.a)).o, composer, 0, 4);
        }
        return x7.m_2.a;
    }

    private static x7.m_2 configNameHint(s0.o_2 composer, int i) {
        if ((i & 3) == 2 && composer.C()) {
            composer.P();
        } else {
            // Uses a literal string, not a string resource, and passes 6 instead of 0 in the first
            // flag position, as dnsJsonLabel also does.
            p0.g5_2.b("请输入配置名称", null, ((p0.w0_2) composer.k(p0.y0_2.a)).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131066);
        }
        return x7.m_2.a;
    }

    private static x7.m_2 autoUpdateHint(s0.o_2 composer, int i) {
        if ((i & 3) == 2 && composer.C()) {
            composer.P();
        } else {
            String text = n9.l_2.J(R.string.profiles_auto_update_hint, composer);
            // The l style is read through p0.m5_2.a and passed explicitly; with a style given, the
            // final argument is 65530 instead of 131066.
            m2.i0_2 style = ((p0.l5_2) composer.k(p0.m5_2.a)).l;
            p0.g5_2.b(text, null, ((p0.w0_2) composer.k(p0.y0_2.a)).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 65530);
        }
        return x7.m_2.a;
    }

    private static x7.m_2 dnsServerLabel(s0.o_2 composer, int i) {
        if ((i & 3) == 2 && composer.C()) {
            composer.P();
        } else {
            // Plain label with colour 0L and final argument 131070, the same as the name, URL and
            // auto-update interval labels.
            p0.g5_2.b(n9.l_2.J(R.string.profiles_dns_server, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
        }
        return x7.m_2.a;
    }

    private static x7.m_2 arrowDropDownIcon(s0.o_2 composer, int i) {
        if ((i & 3) == 2 && composer.C()) {
            composer.P();
        } else {
            // Reads the static o8.a_2.a, which is written below, so every instance of this class
            // shares one vector once it is built.
            r1.e_2 arrowDropDown = o8.a_2.a;
            // Build the vector once and cache it for later calls
            if (arrowDropDown == null) {
                // Named Filled.ArrowDropDown on a 24 by 24 grid. Its node list starts at (7, 10),
                // then takes the values (5, 5) and (5, -5), and ends with r1.i_2.c.
                r1.d_2 builder = new r1.d_2("Filled.ArrowDropDown", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int defaultFillType = r1.g0_2.a;
                l1.t0_2 fill = new l1.t0_2(l1.u_2.b);
                ArrayList list = new ArrayList<>(32);
                list.add(new r1.m_2(7.0F, 10.0F));
                list.add(new r1.t_2(5.0F, 5.0F));
                list.add(new r1.t_2(5.0F, -5.0F));
                list.add(r1.i_2.c);
                r1.d_2.a(builder, list, fill);
                arrowDropDown = builder.b();
                o8.a_2.a = arrowDropDown;
            }
            // Passes no description (null) and tints the image with the s colour.
            p0.z1_2.b(arrowDropDown, null, null, ((p0.w0_2) composer.k(p0.y0_2.a)).s, composer, 48, 4);
        }
        return x7.m_2.a;
    }

    private static x7.m_2 dnsJsonLabel(s0.o_2 composer, int i) {
        if ((i & 3) == 2 && composer.C()) {
            composer.P();
        } else {
            // Literal label text with flags 6, like configNameHint, and no colour.
            p0.g5_2.b("DNS JSON", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
        }
        return x7.m_2.a;
    }

    private static x7.m_2 nameLabel(s0.o_2 composer, int i) {
        if ((i & 3) == 2 && composer.C()) {
            composer.P();
        } else {
            p0.g5_2.b(n9.l_2.J(R.string.profiles_name_label, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
        }
        return x7.m_2.a;
    }

    private static x7.m_2 cloudDownloadIcon(s0.o_2 composer, int i) {
        if ((i & 3) == 2 && composer.C()) {
            composer.P();
        } else {
            // This cache lives in a.a_2.h, separate from o8.a_2.a used by the drop-down icon, so
            // the two images never overwrite each other.
            r1.e_2 cloudDownload = a.a_2.h;
            // Build the vector once and cache it for later calls
            if (cloudDownload == null) {
                r1.d_2 builder = new r1.d_2("Rounded.CloudDownload", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int defaultFillType = r1.g0_2.a;
                l1.t0_2 fill = new l1.t0_2(l1.u_2.b);
                // Named Rounded.CloudDownload. The path starts at (19.35, 10.04), and the two
                // path.d() calls end its two sub-paths; the second begins with path.k(17, 13).
                f9.n_2 path = a5.a_2.c(19.35F, 10.04F);
                path.e(18.67F, 6.59F, 15.64F, 4.0F, 12.0F, 4.0F);
                path.e(9.11F, 4.0F, 6.6F, 5.64F, 5.35F, 8.04F);
                path.e(2.34F, 8.36F, 0.0F, 10.91F, 0.0F, 14.0F);
                path.f(0.0F, 3.31F, 2.69F, 6.0F, 6.0F, 6.0F);
                path.h(13.0F);
                path.f(2.76F, 0.0F, 5.0F, -2.24F, 5.0F, -5.0F);
                path.f(0.0F, -2.64F, -2.05F, -4.78F, -4.65F, -4.96F);
                path.d();
                path.k(17.0F, 13.0F);
                path.j(-4.65F, 4.65F);
                path.f(-0.2F, 0.2F, -0.51F, 0.2F, -0.71F, 0.0F);
                path.i(7.0F, 13.0F);
                path.h(3.0F);
                path.r(9.0F);
                path.h(4.0F);
                path.s(4.0F);
                path.h(3.0F);
                path.d();
                // The builder receives path.d with the same l1.u_2.b fill used for the drop-down
                // icon.
                r1.d_2.a(builder, path.d, fill);
                cloudDownload = builder.b();
                a.a_2.h = cloudDownload;
            }
            // Unlike the drop-down icon, this one is described by the literal Download and tinted
            // with the o colour.
            p0.z1_2.b(cloudDownload, "Download", null, ((p0.w0_2) composer.k(p0.y0_2.a)).o, composer, 48, 4);
        }
        return x7.m_2.a;
    }

    private static x7.m_2 urlLabel(s0.o_2 composer, int i) {
        if ((i & 3) == 2 && composer.C()) {
            composer.P();
        } else {
            p0.g5_2.b(n9.l_2.J(R.string.profiles_url_label, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
        }
        return x7.m_2.a;
    }

    /**
     * Default branch of j, reached for id 29 and for any id outside 0 to 28. It shows the traffic
     * statistics string in the o colour.
     */
    private static x7.m_2 trafficStatsTitle(s0.o_2 composer, int i) {
        if ((i & 3) == 2 && composer.C()) {
            composer.P();
        } else {
            p0.g5_2.b(n9.l_2.J(R.string.traffic_stats_title, composer), null, ((p0.w0_2) composer.k(p0.y0_2.a)).o, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066);
        }
        return x7.m_2.a;
    }

    private static x7.m_2 autoUpdateIntervalLabel(s0.o_2 composer, int i) {
        if ((i & 3) == 2 && composer.C()) {
            composer.P();
        } else {
            p0.g5_2.b(n9.l_2.J(R.string.profiles_auto_update_interval, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
        }
        return x7.m_2.a;
    }

    private static x7.m_2 addProfileIcon(s0.o_2 composer, int i) {
        if ((i & 3) == 2 && composer.C()) {
            composer.P();
        } else {
            // Passes 0L as the colour and 12 as the last argument, where the tinted icons pass a
            // colour and 4.
            p0.z1_2.b(n9.d_2.o(), "Add Profile", null, 0L, composer, 48, 12);
        }
        return x7.m_2.a;
    }

    private static x7.m_2 searchIcon(s0.o_2 composer, int i) {
        if ((i & 3) == 2 && composer.C()) {
            composer.P();
        } else {
            // Uses the literal description Search, the o colour and 48, which sets it apart from
            // labeledSearchIcon.
            p0.z1_2.b(n0.b_2.y(), "Search", null, ((p0.w0_2) composer.k(p0.y0_2.a)).o, composer, 48, 4);
        }
        return x7.m_2.a;
    }

    private static x7.m_2 addDefaultRuleSetsText(s0.o_2 composer, int i) {
        if ((i & 3) == 2 && composer.C()) {
            composer.P();
        } else {
            String text = n9.l_2.J(R.string.rulesets_add_default, composer);
            // This is the only text here that sets a font weight, r2.k_2.i; with it the flags
            // become 196608 and 131034 instead of 0 and 131066.
            r2.k_2 fontWeight = r2.k_2.i;
            p0.g5_2.b(text, null, ((p0.w0_2) composer.k(p0.y0_2.a)).q, 0L, fontWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 196608, 0, 131034);
        }
        return x7.m_2.a;
    }

    private static x7.m_2 backIcon(s0.o_2 composer, int i) {
        if ((i & 3) == 2 && composer.C()) {
            composer.P();
        } else {
            // Same image, description and colour as secondBackIcon, so ids 12 and 13 draw
            // identical content and each copy must be changed on its own.
            p0.z1_2.b(v1.c_2.t(), n9.l_2.J(R.string.common_back, composer), null, ((p0.w0_2) composer.k(p0.y0_2.a)).o, composer, 0, 4);
        }
        return x7.m_2.a;
    }

    private static x7.m_2 secondBackIcon(s0.o_2 composer, int i) {
        if ((i & 3) == 2 && composer.C()) {
            composer.P();
        } else {
            p0.z1_2.b(v1.c_2.t(), n9.l_2.J(R.string.common_back, composer), null, ((p0.w0_2) composer.k(p0.y0_2.a)).o, composer, 0, 4);
        }
        return x7.m_2.a;
    }

    private static x7.m_2 refreshIcon(s0.o_2 composer, int i) {
        if ((i & 3) == 2 && composer.C()) {
            composer.P();
        } else {
            // Icon from n0.c_2.t(), described by the localized refresh string and tinted with the
            // o colour.
            p0.z1_2.b(n0.c_2.t(), n9.l_2.J(R.string.common_refresh, composer), null, ((p0.w0_2) composer.k(p0.y0_2.a)).o, composer, 0, 4);
        }
        return x7.m_2.a;
    }

    private static x7.m_2 labeledSearchIcon(s0.o_2 composer, int i) {
        if ((i & 3) == 2 && composer.C()) {
            composer.P();
        } else {
            // Same image as searchIcon, but described by the localized search string instead of
            // the literal Search, tinted s rather than o, and passing 0 instead of 48.
            p0.z1_2.b(n0.b_2.y(), n9.l_2.J(R.string.common_search, composer), null, ((p0.w0_2) composer.k(p0.y0_2.a)).s, composer, 0, 4);
        }
        return x7.m_2.a;
    }

    /**
     * Draws nothing in either branch; only the skip check runs, so id 19 leaves an empty slot.
     */
    private static x7.m_2 emptyContent(s0.o_2 composer, int i) {
        if ((i & 3) == 2 && composer.C()) {
            composer.P();
        }
        return x7.m_2.a;
    }

    private static x7.m_2 addIcon(s0.o_2 composer, int i) {
        if ((i & 3) == 2 && composer.C()) {
            composer.P();
        } else {
            // Same image as addProfileIcon, from n9.d_2.o(), but tinted with the o colour and
            // described by the literal Add.
            p0.z1_2.b(n9.d_2.o(), "Add", null, ((p0.w0_2) composer.k(p0.y0_2.a)).o, composer, 48, 4);
        }
        return x7.m_2.a;
    }

    private static x7.m_2 moreActionsIcon(s0.o_2 composer, int i) {
        if ((i & 3) == 2 && composer.C()) {
            composer.P();
        } else {
            // Image from o8.a_2.z(), which is separate from the cached o8.a_2.a field, described
            // by the literal More actions and tinted s.
            p0.z1_2.b(o8.a_2.z(), "More actions", null, ((p0.w0_2) composer.k(p0.y0_2.a)).s, composer, 48, 4);
        }
        return x7.m_2.a;
    }

    /**
     * The delete, outbound and inbound items repeat these layout steps and differ only in the
     * string resource, so any change to the box set-up must be made in all four.
     */
    private static x7.m_2 editMenuItem(s0.o_2 composer, int i) {
        if ((i & 3) == 2 && composer.C()) {
            composer.P();
        } else {
            // Box filling the width, with the label as its only child
            e1.q_2 modifier = androidx.compose.foundation.layout.b_2.e(e1.n_2.a, 1.0F);
            b2.f0_2 measurePolicy = y.n_2.e(e1.b_2.h, false);
            // The hash is read from composer.P before the node is set up and is later compared
            // with composer.L().
            int compositeKeyHash = composer.P;
            a1.f_2 localMap = composer.m();
            e1.q_2 materialized = e1.a_2.c(modifier, composer);
            d2.n_2 nodeFactory = d2.i_2.b;
            // Paired with composer.p(true) after the label; the text call between them is the
            // box's only child.
            composer.Y();
            // When composer.O is true, a node is created from d2.i_2.b; otherwise composer.g0() is
            // called.
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.g0();
            }
            // Measure policy, local map, key hash and materialized modifier are written in that
            // order through s0.d_2.U and a5.a_2.l, using the d2.i_2 setters e, d, f and c.
            s0.d_2.U(measurePolicy, d2.i_2.e, composer);
            s0.d_2.U(localMap, d2.i_2.d, composer);
            d2.h_2 setKeyHash = d2.i_2.f;
            // The hash setter runs only when composer.O is true or m8.k_2.a(composer.L(), hash)
            // returns false; otherwise the stored value is kept.
            if (composer.O || !m8.k_2.a(composer.L(), compositeKeyHash)) {
                a5.a_2.l(compositeKeyHash, composer, compositeKeyHash, setKeyHash);
            }
            s0.d_2.U(materialized, d2.i_2.c, composer);
            // Label inside the box, showing the edit string in the s colour.
            p0.g5_2.b(n9.l_2.J(R.string.common_edit, composer), null, ((p0.w0_2) composer.k(p0.y0_2.a)).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066);
            composer.p(true);
        }
        return x7.m_2.a;
    }

    /**
     * Mirrors editMenuItem step for step; only the delete string differs.
     */
    private static x7.m_2 deleteMenuItem(s0.o_2 composer, int i) {
        if ((i & 3) == 2 && composer.C()) {
            composer.P();
        } else {
            // Box filling the width, with the label as its only child
            e1.q_2 modifier = androidx.compose.foundation.layout.b_2.e(e1.n_2.a, 1.0F);
            b2.f0_2 measurePolicy = y.n_2.e(e1.b_2.h, false);
            int compositeKeyHash = composer.P;
            a1.f_2 localMap = composer.m();
            e1.q_2 materialized = e1.a_2.c(modifier, composer);
            d2.n_2 nodeFactory = d2.i_2.b;
            composer.Y();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.g0();
            }
            s0.d_2.U(measurePolicy, d2.i_2.e, composer);
            s0.d_2.U(localMap, d2.i_2.d, composer);
            d2.h_2 setKeyHash = d2.i_2.f;
            if (composer.O || !m8.k_2.a(composer.L(), compositeKeyHash)) {
                a5.a_2.l(compositeKeyHash, composer, compositeKeyHash, setKeyHash);
            }
            s0.d_2.U(materialized, d2.i_2.c, composer);
            p0.g5_2.b(n9.l_2.J(R.string.common_delete, composer), null, ((p0.w0_2) composer.k(p0.y0_2.a)).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066);
            composer.p(true);
        }
        return x7.m_2.a;
    }

    /**
     * Mirrors editMenuItem step for step; only the outbound string differs.
     */
    private static x7.m_2 outboundMenuItem(s0.o_2 composer, int i) {
        if ((i & 3) == 2 && composer.C()) {
            composer.P();
        } else {
            // Box filling the width, with the label as its only child
            e1.q_2 modifier = androidx.compose.foundation.layout.b_2.e(e1.n_2.a, 1.0F);
            b2.f0_2 measurePolicy = y.n_2.e(e1.b_2.h, false);
            int compositeKeyHash = composer.P;
            a1.f_2 localMap = composer.m();
            e1.q_2 materialized = e1.a_2.c(modifier, composer);
            d2.n_2 nodeFactory = d2.i_2.b;
            composer.Y();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.g0();
            }
            s0.d_2.U(measurePolicy, d2.i_2.e, composer);
            s0.d_2.U(localMap, d2.i_2.d, composer);
            d2.h_2 setKeyHash = d2.i_2.f;
            if (composer.O || !m8.k_2.a(composer.L(), compositeKeyHash)) {
                a5.a_2.l(compositeKeyHash, composer, compositeKeyHash, setKeyHash);
            }
            s0.d_2.U(materialized, d2.i_2.c, composer);
            p0.g5_2.b(n9.l_2.J(R.string.common_outbound, composer), null, ((p0.w0_2) composer.k(p0.y0_2.a)).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066);
            composer.p(true);
        }
        return x7.m_2.a;
    }

    /**
     * Mirrors editMenuItem step for step; only the inbound string differs.
     */
    private static x7.m_2 inboundMenuItem(s0.o_2 composer, int i) {
        if ((i & 3) == 2 && composer.C()) {
            composer.P();
        } else {
            // Box filling the width, with the label as its only child
            e1.q_2 modifier = androidx.compose.foundation.layout.b_2.e(e1.n_2.a, 1.0F);
            b2.f0_2 measurePolicy = y.n_2.e(e1.b_2.h, false);
            int compositeKeyHash = composer.P;
            a1.f_2 localMap = composer.m();
            e1.q_2 materialized = e1.a_2.c(modifier, composer);
            d2.n_2 nodeFactory = d2.i_2.b;
            composer.Y();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.g0();
            }
            s0.d_2.U(measurePolicy, d2.i_2.e, composer);
            s0.d_2.U(localMap, d2.i_2.d, composer);
            d2.h_2 setKeyHash = d2.i_2.f;
            if (composer.O || !m8.k_2.a(composer.L(), compositeKeyHash)) {
                a5.a_2.l(compositeKeyHash, composer, compositeKeyHash, setKeyHash);
            }
            s0.d_2.U(materialized, d2.i_2.c, composer);
            p0.g5_2.b(n9.l_2.J(R.string.common_inbound, composer), null, ((p0.w0_2) composer.k(p0.y0_2.a)).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066);
            composer.p(true);
        }
        return x7.m_2.a;
    }

    private static x7.m_2 selectInboundText(s0.o_2 composer, int i) {
        if ((i & 3) == 2 && composer.C()) {
            composer.P();
        } else {
            // Uses the q colour, like addDefaultRuleSetsText, but without its font weight, so it
            // keeps flags 0 and 131066.
            p0.g5_2.b(n9.l_2.J(R.string.rulesets_select_inbound, composer), null, ((p0.w0_2) composer.k(p0.y0_2.a)).q, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066);
        }
        return x7.m_2.a;
    }
}
