package ui.navigation

import androidx.annotation.IdRes
import androidx.navigation.NavDestination
import androidx.navigation.NavDestinationBuilder
import androidx.navigation.NavDestinationDsl
import androidx.navigation.dynamicfeatures.fragment.DynamicFragmentNavigator

/**
 * DSL for constructing a new [DynamicFragmentNavigator.Destination]
 */
@NavDestinationDsl
public class DynamicFragmentDestinationBuilder : NavDestinationBuilder<NavDestination> {
    /**
     * Fragment class name that build() writes into the destination; set once by whichever
     * constructor runs.
     */
    val className: String

    /**
     * The split module name of the dynamic feature holding this destination, if any.
     */
    public var moduleName: String? = null

    /**
     * Construct a new fragment destination builder
     *
     * @param navigator navigator that this destination will be built with
     * @param id destination id
     * @param fragmentClassName class name of the fragment for this destination
     */
    @Deprecated(
        message = "Use routes to create your DynamicFragmentDestinationBuilder instead",
        replaceWith = ReplaceWith(
            "DynamicFragmentNavigatorDestinationBuilder(navigator, route = id.toString(), " +
                "fragmentClassName)"
        )
    )
    public constructor(
        navigator: DynamicFragmentNavigator,
        @IdRes id: Int,
        fragmentClassName: String
    ) : super(navigator, id) {
        className = fragmentClassName
    }


    /**
     * Construct a new fragment destination builder
     *
     * @param navigator navigator that this destination will be built with
     * @param route destination route
     * @param fragmentClassName class name of the fragment for this destination
     */
    public constructor(
        navigator: DynamicFragmentNavigator,
        route: String,
        fragmentClassName: String
    ) : super(navigator, route) {
        className = fragmentClassName
    }

    /**
     * Relies on the navigator creating a DynamicFragmentNavigator.Destination; any other
     * destination type makes the cast throw.
     */
    public override fun build(): NavDestination {
        return (super.build() as DynamicFragmentNavigator.Destination).apply {
            setClassName(this@DynamicFragmentDestinationBuilder.className)
            // Carries the builder's module name, or none if it was not set.
            moduleName = this@DynamicFragmentDestinationBuilder.moduleName
        }
    }
}
