package com.qualevia.kochbuch2
