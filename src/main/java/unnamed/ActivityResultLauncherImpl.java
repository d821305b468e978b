/*
 * Launches a registered activity-result contract by looking up the request code stored for its key
 * in the shared registry and dispatching the input under that code. Both kinds run identical
 * steps. The key is marked pending while dispatch runs and removed again if dispatch throws, so a
 * failed launch leaves no extra pending entry. unregister hands the key back to the registry.
 */
package unnamed;

import java.util.ArrayList;

public final class ActivityResultLauncherImpl extends LauncherBase {
    public final int kind;
    public final ActivityResultRegistry registry;
    public final String key;
    public final ActivityContract contract;

    public ActivityResultLauncherImpl(ActivityResultRegistry registry, String key, ActivityContract contract, int kind) {
        super();
        this.kind = kind;
        this.registry = registry;
        this.key = key;
        this.contract = contract;
    }

    @Override
    public final void launch(Object input) {
        switch (this.kind) {
            case 0:
                {
                    ActivityContract contract = this.contract;
                    String str = this.key;
                    ActivityResultRegistry activityResultRegistry = this.registry;
                    ArrayList pendingKeys = activityResultRegistry.pendingKeys;
                    // The code map holds boxed values, read as a Number and narrowed to int; a
                    // missing entry takes the error branch.
                    Object code = activityResultRegistry.keyToCode.get(str);
                    if (code != null) {
                        int intValue = ((Number) code).intValue();
                        // The key is added before dispatch, so the pending list already contains
                        // it while dispatch runs.
                        pendingKeys.add(str);
                        try {
                            activityResultRegistry.dispatch(intValue, contract, input);
                        } catch (Exception e) {
                            // ArrayList.remove(Object) drops only the first matching entry, so a
                            // key launched twice that fails once keeps one pending entry; the
                            // exception is then rethrown unchanged.
                            pendingKeys.remove(str);
                            throw e;
                        }
                    } else {
                        // The message names the contract and the input, to identify which launch
                        // call went wrong.
                        ErrorHelper.fail("Attempting to launch an unregistered ActivityResultLauncher with contract ", contract,
                                " and input ", input,
                                ". You must ensure the ActivityResultLauncher is registered before calling launch().");
                    }
                    return;
                }
            // Same steps as case 0, using the same fields.
            default:
                {
                    ActivityContract contract2 = this.contract;
                    String str2 = this.key;
                    ActivityResultRegistry activityResultRegistry2 = this.registry;
                    ArrayList pendingKeys2 = activityResultRegistry2.pendingKeys;
                    Object code2 = activityResultRegistry2.keyToCode.get(str2);
                    if (code2 != null) {
                        int intValue2 = ((Number) code2).intValue();
                        pendingKeys2.add(str2);
                        try {
                            activityResultRegistry2.dispatch(intValue2, contract2, input);
                        } catch (Exception e2) {
                            pendingKeys2.remove(str2);
                            throw e2;
                        }
                    } else {
                        ErrorHelper.fail("Attempting to launch an unregistered ActivityResultLauncher with contract ", contract2,
                                " and input ", input,
                                ". You must ensure the ActivityResultLauncher is registered before calling launch().");
                    }
                    return;
                }
        }
    }

    public void unregister() {
        this.registry.unregisterKey(this.key);
    }
}
