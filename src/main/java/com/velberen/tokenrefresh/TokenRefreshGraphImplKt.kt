package com.velberen.tokenrefresh
