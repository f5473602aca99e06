/*
 * Inflates fragment_version_info and binds it with view binding; once the view exists, the rate
 * button gets a StoreLinkClickListener built with this fragment and 0.
 */
package telvetor.auto.core_view_api.view.base.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import databinding.FragmentVersionInfoBinding
import ru.renbenia.configurator.R

class VersionInfoFragment : Fragment() {

    //region Properties
    //---------------------------------

    private lateinit var binding: FragmentVersionInfoBinding

    //endregion

    //region Lifecycle
    //---------------------------------

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_version_info, container, false)
        // binding is assigned here and first used in onViewCreated, which the framework calls
        // after this method returns.
        binding = FragmentVersionInfoBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnRate.setOnClickListener(StoreLinkClickListener(this, 0))
    }

    //endregion
}
