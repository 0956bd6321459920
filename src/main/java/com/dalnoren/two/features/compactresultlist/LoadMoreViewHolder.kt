/*
 * Binds the row at the end of a result list in one of two states, chosen by the type of the view
 * model. For LoadMoreViewModel the row shows its two text lines and, while loading, a progress
 * bar. For EndOfResultListViewModel the row shows only the no-more-results text and turns off
 * clicks. Views are looked up by id on each bind.
 */
package com.dalnoren.two.features.compactresultlist

import android.util.Log
import android.view.View
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import com.dalnoren.two.R
import com.dalnoren.two.features.search.viewmodels.LoadMoreViewModel
import com.dalnoren.two.utils.view.FundaTextView
import com.dalnoren.two.viewmodel.EndOfResultListViewModel
import com.dalnoren.two.viewmodel.ResultListBaseModel

class LoadMoreViewHolder(val view: View) : BaseCompactViewHolder(view) {
    override fun bind(viewModel: ResultListBaseModel) {
        when (viewModel) {
            is LoadMoreViewModel -> {
                // A holder last bound in the end-of-list state was disabled, so this enables it
                // again.
                itemView.isEnabled = true
                view.findViewById<FundaTextView>(R.id.no_more_results).visibility = View.GONE
                view.findViewById<FundaTextView>(R.id.firstLine).visibility = View.VISIBLE
                view.findViewById<FundaTextView>(R.id.firstLine).text = viewModel.firstLine
                view.findViewById<FundaTextView>(R.id.firstLine).setTextColor(ContextCompat.getColor(view.context, viewModel.firstLineTextColor))
                view.findViewById<FundaTextView>(R.id.secondLine).text = viewModel.secondLine
                // While loading, the second line is INVISIBLE, so it keeps its space, and the
                // progress bar takes its place; otherwise the bar is GONE.
                view.findViewById<FundaTextView>(R.id.secondLine).visibility = if (viewModel.showProgressBar) View.INVISIBLE else View.VISIBLE
                view.findViewById<ProgressBar>(R.id.loadMoreProgressBar).visibility = if (viewModel.showProgressBar) View.VISIBLE else View.GONE
            }
            is EndOfResultListViewModel -> {
                view.findViewById<FundaTextView>(R.id.firstLine).visibility = View.GONE
                view.findViewById<FundaTextView>(R.id.secondLine).visibility = View.GONE
                view.findViewById<ProgressBar>(R.id.loadMoreProgressBar).visibility = View.GONE
                view.findViewById<FundaTextView>(R.id.no_more_results).visibility = View.VISIBLE
                // The end row drops its click listener and is disabled, so taps do nothing.
                itemView.setOnClickListener(null)
                itemView.isEnabled = false
            }
            else -> Log.w("LoadMoreViewHolder", "unsupported type of viewmodel: $viewModel")
        }
    }
}
