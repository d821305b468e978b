/*
 * Single-argument callback that, depending on kind, either writes its argument into one shared
 * s0.s0_2 state or computes a Boolean from that state. Most kinds cast the argument to String or
 * Boolean and store it. Kind 22 stores provider.a() from a j1.q_2. Kinds 5 and 6 store nothing and
 * instead combine the state's Boolean with an ItemStatus flag.
 */
package app.ui2;

public final class StateSetter implements l8.c_2 {
    public final s0.s0_2 state;
    public final int kind;

    /**
     * The kind fixes both the argument type expected and whether the state is written or only
     * read.
     */
    public StateSetter(s0.s0_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object k(Object obj) {
        Object valueOf;
        switch (kind) {
            case 0:
                // String kinds call getClass() after the cast, so a null argument throws
                // NullPointerException before the state is touched, and a non-String throws
                // ClassCastException.
                valueOf = (String)obj;
                valueOf.getClass();
                state.setValue(valueOf);
                return x7.m_2.a;
            case 1:
                valueOf = (String)obj;
                valueOf.getClass();
                state.setValue(valueOf);
                return x7.m_2.a;
            case 2:
                valueOf = (String)obj;
                valueOf.getClass();
                state.setValue(valueOf);
                return x7.m_2.a;
            case 3:
                // Boolean kinds unbox with booleanValue() first, so a null fails before setValue;
                // the boxed Boolean itself is what gets stored.
                valueOf = (Boolean)obj;
                ((Boolean) valueOf).booleanValue();
                state.setValue(valueOf);
                return x7.m_2.a;
            case 4:
                valueOf = (Boolean)obj;
                ((Boolean) valueOf).booleanValue();
                state.setValue(valueOf);
                return x7.m_2.a;
            case 5:
                // Kind 5 is true when the state holds true or the status is not pending. E.g. with
                // the state false, pending true gives false and pending false gives true. The
                // state must already hold a Boolean, or the cast throws.
                return Boolean.valueOf((((Boolean)state.getValue()).booleanValue() || !((ItemStatus)obj).pending));
            case 6:
                // Kind 6 is true when the state holds true or the status is ready; e.g. state
                // false and ready true give true.
                return Boolean.valueOf((((Boolean)state.getValue()).booleanValue() || ((ItemStatus)obj).ready));
            case 7:
                valueOf = (String)obj;
                valueOf.getClass();
                state.setValue(valueOf);
                return x7.m_2.a;
            case 8:
                valueOf = (String)obj;
                valueOf.getClass();
                state.setValue(valueOf);
                return x7.m_2.a;
            case 9:
                valueOf = (String)obj;
                valueOf.getClass();
                state.setValue(valueOf);
                return x7.m_2.a;
            case 10:
                valueOf = (Boolean)obj;
                ((Boolean) valueOf).booleanValue();
                state.setValue(valueOf);
                return x7.m_2.a;
            case 11:
                valueOf = (String)obj;
                valueOf.getClass();
                state.setValue(valueOf);
                return x7.m_2.a;
            case 12:
                valueOf = (Boolean)obj;
                ((Boolean) valueOf).booleanValue();
                state.setValue(valueOf);
                return x7.m_2.a;
            case 13:
                valueOf = (String)obj;
                valueOf.getClass();
                state.setValue(valueOf);
                return x7.m_2.a;
            case 14:
                valueOf = (String)obj;
                valueOf.getClass();
                state.setValue(valueOf);
                return x7.m_2.a;
            case 15:
                valueOf = (String)obj;
                valueOf.getClass();
                state.setValue(valueOf);
                return x7.m_2.a;
            case 16:
                valueOf = (String)obj;
                valueOf.getClass();
                state.setValue(valueOf);
                return x7.m_2.a;
            case 17:
                valueOf = (String)obj;
                valueOf.getClass();
                state.setValue(valueOf);
                return x7.m_2.a;
            case 18:
                valueOf = (String)obj;
                valueOf.getClass();
                state.setValue(valueOf);
                return x7.m_2.a;
            case 19:
                valueOf = (String)obj;
                valueOf.getClass();
                state.setValue(valueOf);
                return x7.m_2.a;
            case 20:
                // Unlike the other String kinds, kind 20 has no null check, so a null argument is
                // stored as it is.
                state.setValue((String)obj);
                return x7.m_2.a;
            case 21:
                valueOf = (String)obj;
                valueOf.getClass();
                state.setValue(valueOf);
                return x7.m_2.a;
            case 22:
                j1.q_2 provider = (j1.q_2)obj;
                // Kind 22 needs a non-null provider and stores whatever its a() returns, with no
                // type check.
                provider.getClass();
                valueOf = provider.a();
                state.setValue(valueOf);
                return x7.m_2.a;
            case 23:
                valueOf = (String)obj;
                valueOf.getClass();
                state.setValue(valueOf);
                return x7.m_2.a;
            case 24:
                valueOf = (String)obj;
                valueOf.getClass();
                state.setValue(valueOf);
                return x7.m_2.a;
            case 25:
                valueOf = (String)obj;
                valueOf.getClass();
                state.setValue(valueOf);
                return x7.m_2.a;
            case 26:
                valueOf = (String)obj;
                valueOf.getClass();
                state.setValue(valueOf);
                return x7.m_2.a;
            case 27:
                valueOf = (Boolean)obj;
                ((Boolean) valueOf).booleanValue();
                state.setValue(valueOf);
                return x7.m_2.a;
            case 28:
                valueOf = (Boolean)obj;
                ((Boolean) valueOf).booleanValue();
                state.setValue(valueOf);
                return x7.m_2.a;
            // Any kind above 28, like kinds 27 and 28, is handled as a Boolean setter.
            default:
                valueOf = (Boolean)obj;
                ((Boolean) valueOf).booleanValue();
                state.setValue(valueOf);
                return x7.m_2.a;
        }
    }
}
