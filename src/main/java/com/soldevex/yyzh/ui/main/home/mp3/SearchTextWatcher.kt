package com.soldevex.yyzh.ui.main.home.mp3

import android.text.Editable
import android.text.TextWatcher

    class SearchTextWatcher(internal val activity:Mp3TransActicity): TextWatcher {
        override fun afterTextChanged(s: Editable?) {
        }

        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
            // Each text change starts its own filter thread. Earlier runs are not cancelled, and
            // all of them refill filteredFiles.
            Thread(SearchFilterRunnable(this)).start()

        }

    }
