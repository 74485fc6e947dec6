/*
 * Shows a search panel that filters loaded recipes as the user types. onCreateView holds the enter
 * transition until the result list is about to draw, animates the search block in, and rebuilds
 * the list's layout manager and adapter on each non-blank text change. onViewCreated then asks for
 * the soft keyboard. Matching is done by getRecipesContaining, which checks DATA.recipes by
 * ingredient name and id. Choosing a recipe or pressing close hides the keyboard, and close also
 * goes back.
 */
package com.qualevia.kochbuch2

import android.content.Context.INPUT_METHOD_SERVICE
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.qualevia.kochbuch2.Extensions.span
import java.util.ArrayList

class SearchFragment : Fragment() {

    /**
     * Runs after onCreateView has focused the search field, so the keyboard request targets it;
     * SHOW_IMPLICIT marks the request as not explicitly made by the user.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val imm: InputMethodManager = requireContext().getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view.findViewById<EditText>(R.id.searchField), InputMethodManager.SHOW_IMPLICIT)
    }
    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_search, container, false)
        // The transition stays paused until the pre-draw hook below resumes it, so the list is
        // laid out before anything animates.
        postponeEnterTransition()
        val list = view.findViewById<RecyclerView>(R.id.searchRecycler)
        list.doOnPreDraw {startPostponedEnterTransition()}
        view.findViewById<ConstraintLayout>(R.id.searchblock).startAnimation(AnimationUtils.loadAnimation(
                requireContext(),
                R.anim.down
        ))
        view.findViewById<EditText>(R.id.searchField).requestFocus()
        // Column count comes from span(1); the watcher builds the same kind of manager again
        // before each new adapter.
        view.findViewById<RecyclerView>(R.id.searchRecycler).layoutManager = StaggeredGridLayoutManager(
                requireContext().span(1),
                StaggeredGridLayoutManager.VERTICAL
        )
        view.findViewById<EditText>(R.id.searchField).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) { }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Null or blank input returns early, so clearing the field leaves the last results
                // on screen.
                if (s.isNullOrBlank()) return
                view.findViewById<RecyclerView>(R.id.searchRecycler).layoutManager = StaggeredGridLayoutManager(
                        requireContext().span(1),
                        StaggeredGridLayoutManager.VERTICAL
                )
                // A fresh adapter is set on every accepted keystroke, and its chosen-recipe
                // listener here only hides the keyboard.
                view.findViewById<RecyclerView>(R.id.searchRecycler).adapter = RecipeAdapter(
                        getRecipesContaining(s),
                        mode = RECIPE_MODE_NORMAL,
                        listener = OnRecipeChosenListener { _ ->
                            val imm: InputMethodManager = requireContext().getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                            imm.hideSoftInputFromWindow(view.findViewById<EditText>(R.id.searchField).windowToken, 0)
                        })
            }
        })
        // The keyboard is hidden before going back so it does not stay open over the previous
        // screen.
        view.findViewById<Button>(R.id.close_search).setOnClickListener {
            val imm: InputMethodManager = requireContext().getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.findViewById<EditText>(R.id.searchField).windowToken, 0)
            requireActivity().onBackPressed()
        }
        return view
    }

    /**
     * Returns recipes where any ingredient name or the id contains the text, ignoring case. Null
     * text gives an empty list, and the order follows the iteration of DATA.recipes.
     */
    private fun getRecipesContaining(text: CharSequence?): ArrayList<Recipe> {
        val erg = ArrayList<Recipe>()
        text?.let {
            // The recipes label lets a match jump straight to the next recipe, so a recipe is
            // added once and its id is skipped. For example, typing "ei" matches an ingredient
            // "Eier" and adds that recipe right away.
            DATA.recipes.forEach recipes@{
                val r = it.value
                r.ing.forEach { i ->
                    if (i.nm.contains(text, true)) {
                        erg.add(r)
                        return@recipes
                    }
                }
                // Reached only when no ingredient matched, so a recipe matching on both ingredient
                // and id is not added twice.
                if (r.id.contains(text, true)) erg.add(r)
            }
        }
        return erg
    }
}
