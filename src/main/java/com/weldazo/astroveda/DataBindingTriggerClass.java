package com.weldazo.astroveda;

//Strictly needed to trigger the dataBinding, no significance of this class
public class DataBindingTriggerClass {
}
