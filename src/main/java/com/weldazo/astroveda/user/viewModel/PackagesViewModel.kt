/*
 * Declares PackagesViewModel as an empty class with no state or members.
 */
package com.weldazo.astroveda.user.viewModel

class PackagesViewModel {
}
