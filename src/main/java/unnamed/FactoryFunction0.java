/*
 * Gathers many unrelated zero-argument callbacks into one Function0 whose invoke switches on the
 * kind fixed at construction. Depending on kind it returns Unit, builds a fresh holder, state or
 * value, or hands out shared defaults or a logger. Other kinds read one VpnStateStore value, bind
 * a command client method, or report a failure message.
 */
package unnamed;

import com.brivetia.ralsavo.ipc.VpnStateStore;
import com.brivetia.ralsavo.service.RalsaVoService;

import io.raybox.raybox.CommandClient;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Zero-argument factories and callbacks, selected by {@code kind}. */
public final class FactoryFunction0 implements Function0 {

  /**
   * Values 0 to 28 have their own case; any other value reads readSixth.
   */
  public final int kind;

  public FactoryFunction0(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0:
        return Unit.INSTANCE;
      case 1:
        // Each call makes a new LinkedHashMap, so holders never share a map and iteration follows
        // insertion order.
        return new FilterHolder(new LinkedHashMap());
      case 2: {
        ClassificationConfig classificationConfig = ClassificationDefaults.config;
        return null;
      }
      case 3:
        return new NavigatorState(0);
      case 4:
        // Each call creates a separate state, so a caller needing one shared state must keep the
        // result.
        return StateFactory.stateOf(Boolean.valueOf(false));
      case 5:
        return StateFactory.stateOf("");
      case 6: {
        SourceHolder sourceHolder = PrimarySources.holder;
        return null;
      }
      case 7:
        // Returns null while no client is set; otherwise the reference is bound to the client read
        // now, and a client set later is not picked up by it.
        CommandClient commandClient = CoreResetter.commandClient;
        return commandClient != null ? new BoundFunctionReference(
      2,
			commandClient,
			CommandClient.class,
			"selectOutbound",
			"selectOutbound(Ljava/lang/String;Ljava/lang/String;)V",
			0,
			7
		) : null;
      case 8:
        return Unit.INSTANCE;
      case 9:
        return new StyleBundle(StyleTokens.first, StyleTokens.second, StyleTokens.third, StyleTokens.fourth, StyleTokens.fifth);
      case 10:
        // getClass only forces a NullPointerException if Companion is null, before the message is
        // reported.
        RalsaVoService.Companion.getClass();
        ProxyUtils.reportError("Failed to start foreground service");
        return Unit.INSTANCE;
      case 11:
        RalsaVoService.Companion.getClass();
        ProxyUtils.reportError("Failed to start foreground service");
        return Unit.INSTANCE;
      case 12:
        return AppLog.shared.logger();
      case 13:
        RalsaVoService.Companion.getClass();
        ProxyUtils.reportError("Failed to start foreground service");
        return Unit.INSTANCE;
      case 14:
        RalsaVoService.Companion.getClass();
        ProxyUtils.reportError("Failed to generate config file");
        return Unit.INSTANCE;
      case 15:
        return AppLog.shared.logger();
      case 16:
        return new FloatValue(0.0f);
      case 17: {
        SourceHolder sourceHolder = SecondarySources.holder;
        return null;
      }
      case 18:
        return SharedDefaults.INSTANCE;
      // Kinds 19 and 20 both return a new zero Offset.
      case 19:
        return new Offset(0L);
      case 20:
        return new Offset(0L);
      case 21:
        return NoOpValue.INSTANCE;
      case 22:
        return Boolean.TRUE;
      case 23:
        return new SnackbarSettings(SnackbarDefaults.first, SnackbarDefaults.second, SnackbarDefaults.third, SnackbarDefaults.fourth, SnackbarDefaults.fifth, SnackbarDefaults.sixth, SnackbarDefaults.seventh, SnackbarDefaults.eighth, SnackbarDefaults.ninth, SnackbarDefaults.tenth, SnackbarDefaults.eleventh, SnackbarDefaults.twelfth, SnackbarDefaults.thirteenth, SnackbarDefaults.fourteenth, SnackbarDefaults.fifteenth);
      // Kinds 24 to 28 and the default read their VpnStateStore value at each call rather than
      // caching it.
      case 24:
        return VpnStateStore.readFirst();
      case 25:
        return VpnStateStore.readSecond();
      case 26:
        return VpnStateStore.readThird();
      case 27:
        return VpnStateStore.readFourth();
      case 28:
        return VpnStateStore.readFifth();
      default:
        return VpnStateStore.readSixth();
    }
  }
}
