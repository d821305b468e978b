/*
 * One Function1 whose kind field selects one of thirty unrelated behaviours in invoke. Each branch
 * casts its argument to the type it expects, so a wrong argument type throws ClassCastException.
 * Branches variously do nothing, return a key or package name, set navigation options, read the
 * single active_state row, divide a value by eight, or put a refraction shader on a render layer.
 * Nothing is kept between calls, so each result depends only on kind and the argument.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.RenderEffect;
import android.os.Build;

import com.brivetia.ralsavo.model.AppGroup;
import com.brivetia.ralsavo.model.AppInfo;
import com.brivetia.ralsavo.model.InstalledAppUi;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class MultiLambda2 implements Function1 {
    public final int kind;

    public MultiLambda2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Object obj2 = null;
        switch (kind) {
            // Kinds 0, 1, 4, 25, 28 and the default branch only cast the argument (kind 4 unboxes
            // a Long) and return Unit, so they act as empty callbacks.
            case 0:
                ConfigChange update = (ConfigChange) obj;
                return Unit.INSTANCE;
            case 1:
                ConfigChange update2 = (ConfigChange) obj;
                return Unit.INSTANCE;
            case 2:
                QueryDatabase driver = (QueryDatabase) obj;
                driver.getClass();
                // Reads the row with id 1. Column indexes are resolved by name first, so a missing
                // column throws before any row is read, and the finally block still closes the
                // statement.
                SqlStatement statement = driver.prepare("SELECT * FROM active_state WHERE id = 1");
                try {
                    int columnIndexOrThrow = RalsavoComposeHelpersKt.getColumnIndexOrThrow(statement, "id");
                    int columnIndexOrThrow2 = RalsavoComposeHelpersKt.getColumnIndexOrThrow(statement, "activeProfileId");
                    int columnIndexOrThrow3 = RalsavoComposeHelpersKt.getColumnIndexOrThrow(statement, "activeNodeId");
                    // When step reports no row, obj2 keeps its initial null and the branch returns
                    // null instead of an ActiveState.
                    if (statement.step()) {
                        // The id column is narrowed from long to int, and the profile and node ids
                        // stay null when their columns hold SQL NULL.
                        obj2 = new ActiveState((int) statement.getLong(columnIndexOrThrow), statement.isNull(columnIndexOrThrow2) ? null : statement.getString(columnIndexOrThrow2), statement.isNull(columnIndexOrThrow3) ? null : statement.getString(columnIndexOrThrow3));
                    }
                    return obj2;
                } finally {
                    statement.close();
                }
            case 3:
                Context context = (Context) obj;
                context.getClass();
                // Unwraps one level only: a ContextWrapper yields its base context, and any other
                // Context yields null.
                return context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : null;
            case 4:
                ((Long) obj).longValue();
                return Unit.INSTANCE;
            case 5:
                // True for every Destination except an ExcludedDestination.
                return Boolean.valueOf(!(((Destination) obj) instanceof ExcludedDestination));
            case 6:
                // Kinds 6, 7, 8 and 21 are identical key selectors for InstalledAppUi, and kinds
                // 20 and 22 likewise return an AppInfo package name.
                InstalledAppUi ui = (InstalledAppUi) obj;
                ui.getClass();
                return ui.getKey();
            case 7:
                InstalledAppUi ui2 = (InstalledAppUi) obj;
                ui2.getClass();
                return ui2.getKey();
            case 8:
                InstalledAppUi ui3 = (InstalledAppUi) obj;
                ui3.getClass();
                return ui3.getKey();
            case 9:
                RouteOptions routeOptions = (RouteOptions) obj;
                routeOptions.getClass();
                // Pops back to dashboard while keeping it. inclusive is written false both before
                // and after setPopUpToId(-1), and saveState, launchSingleTop and restoreState are
                // all set true.
                if (!StringsKt.isBlank("dashboard")) {
                    routeOptions.popUpToRoute = "dashboard";
                    routeOptions.inclusive = false;
                    routeOptions.setPopUpToId(-1);
                    Unit unit = Unit.INSTANCE;
                    routeOptions.inclusive = false;
                    routeOptions.saveState = true;
                    routeOptions.launchSingleTop = true;
                    routeOptions.restoreState = true;
                    return Unit.INSTANCE;
                }
                ValueDispatcher.fail("Cannot pop up to an empty route");
                return null;
            case 10:
                RenderLayer renderLayer = (RenderLayer) obj;
                renderLayer.getClass();
                GraphicsUtil.prepare(renderLayer);
                // applyRadius receives half the density, so density 2.5 gives 1.25.
                ComposeHelpers.applyRadius(renderLayer, renderLayer.density * 0.5f);
                // Refraction strengths scale with density: at density 2.5, edge refraction is 40
                // and center refraction is 15.
                float f = 16.0f * renderLayer.density;
                float f2 = 6.0f * renderLayer.density;
                // The shader is built only on API 33 and above; below that, the layer's
                // renderEffect is left unchanged.
                if (Build.VERSION.SDK_INT >= 33) {
                    // Taken from the layer's shaderCache by name. The uniforms are set on the
                    // returned shader on every call, so size and density changes take effect each
                    // time.
                    ShaderHolder quality = renderLayer.shaderCache.getOrCreate("LiquidNavRefraction", "\nuniform shader content;\nuniform float2 size;\nuniform float edgeRefraction;\nuniform float centerRefraction;\n\nhalf4 main(float2 coord) {\n    float halfHeight = max(size.y * 0.5, 1.0);\n    float centeredY = coord.y - halfHeight;\n    float edgeProximity = clamp(abs(centeredY) / halfHeight, 0.0, 1.0);\n\n    float verticalWeight = smoothstep(0.0, 0.75, edgeProximity);\n    float distanceToEdge = max(halfHeight - abs(centeredY), 0.0);\n    float verticalAmount = min(edgeRefraction * verticalWeight, distanceToEdge * 0.92);\n    float verticalOffset = sign(centeredY) * verticalAmount;\n\n    float centerWeight = 1.0 - smoothstep(0.25, 0.75, edgeProximity);\n    float horizontalOffset = centerRefraction * centerWeight;\n    float2 refractedCoord = coord + float2(horizontalOffset, verticalOffset);\n    return content.eval(clamp(refractedCoord, float2(0.0), size - float2(1.0)));\n}\n");
                    // Size is packed as two float bit patterns: width in the high 32 bits, height in the low 32 bits.
                    float intBitsToFloat = Float.intBitsToFloat((int) (renderLayer.size >> 32));
                    float intBitsToFloat2 = Float.intBitsToFloat((int) (renderLayer.size & 4294967295L));
                    quality.shader.setFloatUniform("size", intBitsToFloat, intBitsToFloat2);
                    quality.shader.setFloatUniform("edgeRefraction", f);
                    quality.shader.setFloatUniform("centerRefraction", f2);
                    Unit unit2 = Unit.INSTANCE;
                    RenderEffect effect = ShaderEffectFactory.createShaderEffect(quality.shader);
                    effect.getClass();
                    FlowManagerBase renderEffectWrapper = new RenderEffectWrapper(effect);
                    FlowManagerBase flowManagerBase = renderLayer.renderEffect;
                    if (flowManagerBase != null) {
                        // With an existing effect, the two are chained with the refraction as the
                        // outer effect, so it is applied to the earlier effect's output. Without
                        // one, the refraction alone becomes the layer's effect.
                        RenderEffect createChainEffect = RenderEffect.createChainEffect(renderEffectWrapper.toRenderEffect(), flowManagerBase.toRenderEffect());
                        createChainEffect.getClass();
                        renderEffectWrapper = new RenderEffectWrapper(createChainEffect);
                    }
                    renderLayer.renderEffect = renderEffectWrapper;
                }
                return Unit.INSTANCE;
            case 11:
                RouteOptions routeOptions2 = (RouteOptions) obj;
                routeOptions2.getClass();
                if (!StringsKt.isBlank("custom_profile_node_protocol_select")) {
                    routeOptions2.popUpToRoute = "custom_profile_node_protocol_select";
                    routeOptions2.inclusive = false;
                    routeOptions2.setPopUpToId(-1);
                    Unit unit3 = Unit.INSTANCE;
                    // Unlike case 9, the route is popped inclusively and saveState is false, and
                    // launchSingleTop and restoreState are not touched.
                    routeOptions2.inclusive = true;
                    routeOptions2.saveState = false;
                    return Unit.INSTANCE;
                }
                ValueDispatcher.fail("Cannot pop up to an empty route");
                return null;
            case 12:
                // Kinds 12 to 19 return one eighth of the value, truncated toward zero: 20 gives 2
                // and -20 gives -2. Kinds 13, 16 and 19 negate first, which with truncating
                // division equals negating the result, so 20 gives -2.
                return Integer.valueOf(((Integer) obj).intValue() / 8);
            case 13:
                return Integer.valueOf(-((Integer) obj).intValue() / 8);
            case 14:
                return Integer.valueOf(((Integer) obj).intValue() / 8);
            case 15:
                return Integer.valueOf(((Integer) obj).intValue() / 8);
            case 16:
                return Integer.valueOf(-((Integer) obj).intValue() / 8);
            case 17:
                return Integer.valueOf(((Integer) obj).intValue() / 8);
            case 18:
                return Integer.valueOf(((Integer) obj).intValue() / 8);
            case 19:
                return Integer.valueOf(-((Integer) obj).intValue() / 8);
            case 20:
                AppInfo app = (AppInfo) obj;
                app.getClass();
                return app.getPackageName();
            case 21:
                InstalledAppUi ui4 = (InstalledAppUi) obj;
                ui4.getClass();
                return ui4.getKey();
            case 22:
                AppInfo app2 = (AppInfo) obj;
                app2.getClass();
                return app2.getPackageName();
            case 23:
                AppGroup group = (AppGroup) obj;
                group.getClass();
                return group.getId();
            case 24:
                SettingsWriter settingsWriter = (SettingsWriter) obj;
                // X takes the high 32 bits of the current packed value as an int, and Y is reset
                // to 0.
                settingsWriter.set(AlignmentValues.X, (int) (settingsWriter.current().packedValue() >> 32));
                settingsWriter.set(AlignmentValues.Y, 0.0f);
                return Unit.INSTANCE;
            case 25:
                ActionScope actionScope = (ActionScope) obj;
                return Unit.INSTANCE;
            case 26:
                ((ListState) obj).getClass();
                // Builds a chart config from a leading and a trailing axis, each over newly
                // created data, then attaches a formatter. The ListState is only null-checked.
                LineChartConfig config = ChartFactory.combine(ChartAxis.leading(ChartDataFactory.create(400, 6, null), 2), ChartAxis.trailing(ChartDataFactory.create(400, 6, null), 2));
                config.formatter = new AxisFormatter(false, Block.DEFAULT);
                return config;
            case 27:
                ((ContentDrawer) obj).draw();
                return Unit.INSTANCE;
            case 28:
                PaintScope paintScope = (PaintScope) obj;
                return Unit.INSTANCE;
            default:
                PaintScope paintScope2 = (PaintScope) obj;
                return Unit.INSTANCE;
        }
    }
}
