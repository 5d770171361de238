/*
 * Shows a credit score and its history by year as a ViewPager of charts, reading the response held
 * by FCRSingleton once the view exists. setupView chooses FICO or Vantage data, groups entries
 * into a SparseArray keyed by the year of each pull date, and hands that array to a pager adapter
 * whose chart selections rewrite the score, rating and date text. The binding lives from
 * onCreateView to onDestroyView, and every later access uses a null-safe call. Text literals come
 * from a companion decoder that undoes a pairwise table substitution, using methods fetched
 * through MethodResolver, then XORs every char.
 */
package com.velberen.credittracker.summary.mvp.view

import android.content.Context
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import cipher.CipherState
import cipher.MethodResolver
import com.velberen.credittracker.R
import com.velberen.credittracker.api.model.creditsummary.CreditViewResponse
import com.velberen.credittracker.api.model.creditsummary.ScoreHistory
import com.velberen.credittracker.api.model.fico.FicoScore
import com.velberen.credittracker.databinding.ActivityCreditHistoryBinding
import com.velberen.credittracker.fcr.data.FCRSingleton
import com.velberen.credittracker.shared.data.manager.PagesManager
import com.velberen.credittracker.shared.ui.view.ChartView
import com.velberen.credittracker.shared.util.AnalyticsWrapper
import com.velberen.credittracker.shared.util.ScoreUtils
import com.velberen.credittracker.shared.util.Utils
import com.velberen.credittracker.shared.util.orZero
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import dagger.hilt.android.AndroidEntryPoint
import java.lang.reflect.Method
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

@AndroidEntryPoint
class CreditHistoryFragment : Hilt_CreditHistoryFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; readable from outside but only this class
     * assigns it.
     */
    var binding: ActivityCreditHistoryBinding? = null
        private set

    override
    fun screenName(): String {
        return decodeString(21, 122, charArrayOf())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        binding = ActivityCreditHistoryBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no stored response, setupView is skipped and the layout stays as inflated.
        FCRSingleton.getInstance().creditViewResponse?.let { setupView(it) }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen tracks it again.
        AnalyticsWrapper.trackStringResource(R.string.analytics_credit_history)
    }

    private fun setupView(creditView: CreditViewResponse) {
        val isDesignMode: Boolean = PagesManager.isFicoEnabled
        val ficoScore: FicoScore? = creditView.ficoScore
        // FICO data is used only when the flag is on and the FICO score and its history are both
        // non-null; any other case falls back to the Vantage fields.
        val showFICO = isDesignMode && ficoScore?.ficoScoreHistory != null && ficoScore.creditScore != null
        val history: List<ScoreHistory>? =
            if (showFICO) ficoScore?.ficoScoreHistory else creditView.vantageHistoryList
        // In the Vantage branch a null vantageScore throws through the !! operator.
        val creditScore: Int? =
            if (showFICO) ficoScore?.creditScore.orZero() else creditView.vantageScore!!.creditScore
        val historyByYear = groupByYear(orEmpty(history))
        if (creditScore != null) {
            binding?.textPrimary?.let {
                it.text = String.format(
                    Locale.getDefault(),
                    decodeString(2, 27, charArrayOf('\u000b', '\u0013')),
                    creditScore
                )
            }
        } else {
            binding?.textPrimary?.setText(R.string.score_unavailable)
        }
        // The rating label resource comes from ScoreUtils for the headline score, independent of
        // which pager year is shown.
        val rating = getString(ScoreUtils.getRangeLabelId(creditScore!!))
        binding?.textSecondary?.text = rating
        // The listener's cast assumes each selected Entry carries its ScoreHistory as data; any
        // other data type throws ClassCastException.
        val adapter = CreditHistoryPagerAdapter(context, historyByYear).apply {
            setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                override fun onValueSelected(entry: Entry, dataSetIndex: Int, h: Highlight) {
                    (entry.data as ScoreHistory).let { bindScoreHistory(it) }
                }

                override fun onNothingSelected() {
                }
            })
        }
        binding?.pager?.adapter = adapter

        binding?.pager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                // Pager positions match SparseArray indices, which are ordered by ascending year
                // key, so position 0 is the earliest year.
                binding?.textTertiary?.text = historyByYear.keyAt(position).toString()
            }
            override fun onPageScrollStateChanged(state: Int) {}
        })
        
        // Keys sort ascending, so the last index is the latest year: years 2021, 2022 and 2023
        // give size 3 and item 2, which is 2023. An empty history hides the indicator, year label
        // and pager.
        if (historyByYear.size() != 0) {
            binding?.indicatorLayout?.setViewPager(binding?.pager)
            binding?.pager?.setCurrentItem(historyByYear.size() - 1)
        } else {
            binding?.indicatorLayout?.visibility = View.GONE
            binding?.textTertiary?.visibility = View.GONE
            binding?.pager?.visibility = View.GONE
        }
        if (historyByYear.size() > 0) {
            // Shows the latest year directly, matching the page selected above.
            binding?.textTertiary?.text = java.lang.String.valueOf(historyByYear.keyAt(historyByYear.size() - 1))
        }
        binding?.composeView?.visibility = View.GONE
    }

    /**
     * Entries within a year keep their input order; years are ordered by SparseArray key.
     */
    private fun groupByYear(history: List<ScoreHistory>): SparseArray<List<ScoreHistory>> {
        val historyByYear: SparseArray<List<ScoreHistory>> = SparseArray()
        val simpleDateFormat =
            SimpleDateFormat(
                decodeString(10, 93, charArrayOf()),
                Locale.getDefault()
            )
        // One Calendar is reused for all entries, so an entry whose date fails to parse, or whose
        // pullDate is null (the !! throw is inside the try), is filed under the previous entry's
        // year, or the current year if it is the first.
        val calendar: Calendar = Calendar.getInstance()
        for (scoreHistory in history) {
            try {
                calendar.setTime(simpleDateFormat.parse(scoreHistory.pullDate!!))
            } catch (e: Exception) {
                LogInstrumentation.e(
                    titleForScreen(),
                    decodeString(28, 117, charArrayOf()),
                    e
                )
            }
            val year: Int = calendar.get(Calendar.YEAR)
            // A negative index means the year is new; the list created here is mutable, which is
            // what the cast in the else branch relies on.
            if (historyByYear.indexOfKey(year) < 0) {
                historyByYear.put(year, mutableListOf(scoreHistory))
            } else {
                (historyByYear[year] as MutableList<ScoreHistory>).add(scoreHistory)
            }
        }
        return historyByYear
    }

    private fun orEmpty(data: List<ScoreHistory>?): List<ScoreHistory> {
        // Null history becomes empty, so groupByYear returns an empty array and the pager views
        // are hidden.
        return data ?: ArrayList()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding means callbacks arriving after the view is destroyed see null and
        // skip their updates.
        this.binding = null
    }

    /**
     * Called from chart selection; replaces the headline score, rating and date with the selected
     * entry's values, and does nothing for null.
     */
    private fun bindScoreHistory(scoreHistory: ScoreHistory?) {
       if (scoreHistory != null) {
            val pullDate = scoreHistory.pullDate
           binding?.detailText?.let {
               it.text = Utils.formatDate(pullDate, decodeString(14, 13, charArrayOf()))
           }
           binding?.textPrimary?.let {
               it.text = String.format(
                   Locale.getDefault(),
                   decodeString(2, 27, charArrayOf('\u000b', '\u0013')),
                   scoreHistory.creditScore
               )
           }
           binding?.textSecondary?.setText(ScoreUtils.getRangeLabelId(scoreHistory.creditScore))
       }
    }

    /**
     * Inner so that it can call the fragment's titleForScreen when logging.
     */
    private inner class CreditHistoryPagerAdapter(
        private val context: Context?,
        private val historyByYear: SparseArray<List<ScoreHistory>>
    ) : PagerAdapter() {
        private var onChartValueSelectedListener: OnChartValueSelectedListener? = null
        /**
         * Makes only the first creation of the last page animate its chart.
         */
        private var animatePending = true

        fun setOnChartValueSelectedListener(listener: OnChartValueSelectedListener?) {
            onChartValueSelectedListener = listener
        }

        /**
         * Each page is a freshly inflated ChartView that shares the fragment's selection listener;
         * a position beyond the grouped data logs an error and leaves the chart without scores.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.item_credit_history_chart, container, false) as ChartView
            view.setOnChartValueSelectedListener(onChartValueSelectedListener)
            container.addView(view)

            if (position < historyByYear.size()) {
                val year = historyByYear.keyAt(position)
                view.setScoreList(historyByYear.get(year))
            } else {
                LogInstrumentation.e(titleForScreen(), decodeAdapterString(24, 79, charArrayOf()))
            }
            // ViewPager can destroy and recreate the last page while paging; after the first time
            // it is returned without animating again.
            if (position == historyByYear.size() - 1) {
                if (animatePending) {
                    view.animateChart()
                    animatePending = false
                } else {
                    return view
                }
            }
            return view
        }

        override fun getCount(): Int {
            return historyByYear.size()
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // The view itself is the page key returned by instantiateItem, which isViewFromObject
            // compares by identity.
            container.removeView(`object` as View)
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }
    }

    /**
     * Holds two independent sets of table, key and name bytes: one for strings used by the
     * fragment and one for the adapter.
     */
    companion object {
        private val CHAR_TABLE = charArrayOf()
        private const val TABLE_KEY = '\ucfcf'
        private val NAME_BYTES = byteArrayOf()

        private val ADAPTER_CHAR_TABLE = charArrayOf()
        private const val ADAPTER_TABLE_KEY = '\ucfce'
        private val ADAPTER_NAME_BYTES = byteArrayOf()

        /**
         * The name builders are lambdas, so they run only when MethodResolver has no cached method
         * for that key.
         */
        private fun decodeString(length: Int, shift: Int, data: CharArray): String {
            return decode(
                length, shift, data, CHAR_TABLE, TABLE_KEY,
                { buildMethodName(0, 0, -1) },
                { buildMethodName(3, 0, -1) },
                { buildMethodName(NAME_BYTES.size, NAME_BYTES.size - 4, NAME_BYTES.size - 5) }
            )
        }

        /**
         * Same decoder with the adapter's table and key; note buildAdapterMethodName takes offset
         * before lengthFactor, unlike buildMethodName.
         */
        private fun decodeAdapterString(length: Int, shift: Int, data: CharArray): String {
            return decode(
                length, shift, data, ADAPTER_CHAR_TABLE, ADAPTER_TABLE_KEY,
                { buildAdapterMethodName(ADAPTER_NAME_BYTES.size, ADAPTER_NAME_BYTES.size - 5, ADAPTER_NAME_BYTES.size - 4) },
                { buildAdapterMethodName(1, -1, 0) },
                { buildAdapterMethodName(0, -1, 0) }
            )
        }

        // Reverses the pairwise table substitution used for the embedded strings;
        // the table lookups are done by methods resolved at runtime.
        private fun decode(
            length: Int,
            shift: Int,
            data: CharArray,
            table: CharArray,
            key: Char,
            charMethodName: () -> String,
            locateMethodName: () -> String,
            indexMethodName: () -> String
        ): String {
            // Steps: map every table char and the key through the resolved char method (the mapped
            // key code becomes the row width), decode the data pair by pair, then XOR every char.
            val state = CipherState()
            val decodedTable = CharArray(table.size)
            for (i in table.indices) {
                decodedTable[i] = invokeResolved(-1302920988, arrayOf<Any?>(table[i].code)) {
                    MethodResolver.resolve(
                        41, 1218, '\u0000', 1453215924, false, charMethodName(),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                    )
                } as Char
            }
            val width = (invokeResolved(-1302920988, arrayOf<Any?>(key.code)) {
                MethodResolver.resolve(
                    41, 1218, '\u0000', 1453215924, false, charMethodName(),
                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                )
            } as Char).code
            val result = CharArray(length)
            val pairsEnd: Int
            // An odd-length string has an unpaired last char that is only shifted: length 5 gives
            // pairsEnd 4, pairs (0,1) and (2,3), and result[4] = data[4] - shift.
            if (length % 2 != 0) {
                pairsEnd = length - 1
                result[pairsEnd] = data[pairsEnd] - shift
            } else {
                pairsEnd = length
            }
            // Fewer than two chars means no pairs to decode.
            if (pairsEnd > 1) {
                state.index = 0
                while (state.index < pairsEnd) {
                    state.first = data[state.index]
                    state.second = data[state.index + 1]
                    // Two equal chars are only shifted, with no table lookup.
                    if (state.first == state.second) {
                        result[state.index] = state.first - shift
                        result[state.index + 1] = state.second - shift
                    } else {
                        // The located method receives the state object and width; the code then
                        // reads the row and column fields of state, so that call must fill them
                        // in.
                        val located = invokeResolved(
                            655524774,
                            arrayOf<Any?>(
                                state, state, width, state, state, width, state,
                                state, width, state, state, width, state
                            )
                        ) {
                            MethodResolver.resolve(
                                23, 1926, '\u10f9', -1009003530, false, locateMethodName(),
                                arrayOf<Class<*>>(
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                    Any::class.java
                                )
                            )
                        } as Int
                        if (located == state.secondColumn) {
                            val firstIndex = invokeResolved(
                                41266691,
                                arrayOf<Any?>(
                                    state, state, width, width, state, state,
                                    width, width, state, width, state
                                )
                            ) {
                                MethodResolver.resolve(
                                    68, 1150, 41096.toChar(), -423821741, false, indexMethodName(),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                        Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
                                        Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java
                                    )
                                )
                            } as Int
                            val secondIndex = state.secondRow * width + state.secondColumn
                            result[state.index] = decodedTable[firstIndex]
                            result[state.index + 1] = decodedTable[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            // Same row: both columns step one to the left with wraparound, so with
                            // width 5 column 0 becomes (0 + 5 - 1) % 5 = 4.
                            state.firstColumn = (state.firstColumn + width - 1) % width
                            state.secondColumn = (state.secondColumn + width - 1) % width
                            val firstIndex = state.firstRow * width + state.firstColumn
                            val secondIndex = state.secondRow * width + state.secondColumn
                            result[state.index] = decodedTable[firstIndex]
                            result[state.index + 1] = decodedTable[secondIndex]
                        } else {
                            // Different rows and columns: each char takes the other's column, so
                            // width 5, rows 1 and 3, columns 2 and 4 give indices 1*5+4 = 9 and
                            // 3*5+2 = 17.
                            val firstIndex = state.firstRow * width + state.secondColumn
                            val secondIndex = state.secondRow * width + state.firstColumn
                            result[state.index] = decodedTable[firstIndex]
                            result[state.index + 1] = decodedTable[secondIndex]
                        }
                    }
                    state.index += 2
                }
            }
            for (i in 0 until length) {
                result[i] = (result[i].code xor 0x359a).toChar()
            }
            // intern returns the canonical String instance, so repeated decodes of the same text
            // share one object.
            return String(result).intern()
        }

        // Uses the cached method when present, otherwise resolves it; failures surface their cause.
        private fun invokeResolved(cacheKey: Int, args: Array<Any?>, resolve: () -> Any?): Any? {
            try {
                val method = MethodResolver.getCached(cacheKey) ?: resolve()
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        /**
         * Each char is the low byte of a running value that starts at seed * 2 + 113 and adds
         * NAME_BYTES entries read from offset + 5 onward; the length is 1 - lengthFactor * 3, so
         * lengthFactor -1 gives 4 chars and reads 3 bytes.
         */
        private fun buildMethodName(seed: Int, lengthFactor: Int, offset: Int): String {
            var position = offset + 4
            val size = 1 - lengthFactor * 3
            var value = seed * 2 + 113
            val chars = CharArray(size)
            var i = 0
            while (true) {
                chars[i] = (value and 0xff).toChar()
                i++
                position++
                if (i == size) {
                    return String(chars)
                }
                value += NAME_BYTES[position]
            }
        }

        /**
         * Mirrors buildMethodName but starts at 121 - seed * 2 and subtracts ADAPTER_NAME_BYTES
         * entries; the length is 1 - lengthFactor * 4, so lengthFactor -1 gives 5 chars, stopping
         * at index 4 after reading 4 bytes.
         */
        private fun buildAdapterMethodName(seed: Int, offset: Int, lengthFactor: Int): String {
            var value = 121 - seed * 2
            val step = lengthFactor * 4
            var position = offset + 4
            val chars = CharArray(1 - step)
            val last = -step
            var i = 0
            while (true) {
                chars[i] = (value and 0xff).toChar()
                if (i == last) {
                    return String(chars)
                }
                i++
                position++
                value += -ADAPTER_NAME_BYTES[position]
            }
        }
    }
}
