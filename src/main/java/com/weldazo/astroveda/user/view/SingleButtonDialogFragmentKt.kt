package com.weldazo.astroveda.user.view
