package unnamed;

import kotlin.reflect.KClass;

public final class ViewModelProviderFactory implements SavedStateHolder {
    @Override
    public final StoredModel create(KClass kclass, ModelExtras extras) {
        return new SavedStateModel();
    }
}
