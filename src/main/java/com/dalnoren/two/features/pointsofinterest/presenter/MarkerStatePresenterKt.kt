package com.dalnoren.two.features.pointsofinterest.presenter
