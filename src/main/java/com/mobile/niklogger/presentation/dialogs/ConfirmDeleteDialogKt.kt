package com.mobile.niklogger.presentation.dialogs
