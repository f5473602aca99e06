package telvetor.auto.core_view_api.view.base.viewmodel;

import m4.l_2;

/**
 * Kind selects the branch: 0 invokes the function directly, and any other value delegates to the
 * settings hash mapper.
 */
public final class MappingFunction implements m3.o_2 {

    public final int kind;

    public final l_2 function;

    public MappingFunction(int kind, l_2 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override // m3.o_2
    public final Object apply(Object value) {
        String result;
        switch (this.kind) {
            case 0:
                // Reads a static field of the presenter, so that class is initialized before the
                // function runs.
                int initialState = BaseRegistrationUserPresenter.INITIAL_STATE;
                l_2 function = this.function;
                n4.o_2.g(function, "$tmp0");
                // The cast throws if the function returns a non-String.
                result = (String) function.invoke(value);
                break;
            default:
                result = SettingsBasePresenter.mapSendSettingsHash(value, this.function);
                break;
        }
        return result;
    }
}
